/*
 * Models an entry made of an iv byte array and a list of (clear, encrypted) number pairs, storing
 * each pair in the narrowest primitive fields its values fit. createPair picks one of twelve pair
 * classes from the two values' ranges. Every class answers clear() as int and value() as long, so
 * callers and AbstractPair's equals, hashCode and toString never see the field widths.
 * encodedLength sizes the entry from iv and pairs, and equals and hashCode compare both arrays by
 * content.
 */
package app.crypto2;

import app.util.ByteFormatter;

import java.math.BigInteger;
import java.util.Arrays;

public class EncryptedEntry {
    /**
     * Starts as an empty array, so encodedLength can run on a new entry before any iv is set.
     */
    public byte[] iv = new byte[0];
    /**
     * Left null until assigned; encodedLength, equals, hashCode and toString each treat null as a
     * case of its own.
     */
    public Pair[] pairs;

    /**
     * Whatever width a pair stores, it hands out clear() widened to int and value() widened to
     * long.
     */
    public static interface Pair {

        public  long value();
        public  int clear();

    }
    /**
     * Declared as an inner, non-static class, so every pair needs an enclosing EncryptedEntry
     * instance; createPair, as an instance method, supplies it.
     */
    public  abstract class AbstractPair implements Pair {
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass() test makes two pairs holding the same numbers in different concrete
            // classes compare unequal.
            if (o == null || getClass() != o.getClass()) return false;

            Pair pair = (Pair	) o;
            if (clear() != pair.clear()) return false;
            return value() == pair.value();
        }

        @Override
        public int hashCode() {
            long v = value();
            // Folds the long's high and low 32 bits together the way Long.hashCode does, then
            // mixes in clear. Example: clear 1 and value 2 give 31 * 1 + (2 ^ 0) = 33.
            return 31 * clear() + (int) (v ^ (v >>> 32));
        }

        @Override
        public String toString() {
            return "P("+clear()+"|"+value()+")";
        }
    }
    // Picks the narrowest field types that can hold both values.
    public Pair createPair(int clear, long encrypted) {
        // The limits are 127 for a byte, Short.MAX_VALUE (32767) for a short, and
        // Integer.MAX_VALUE for an int, checked first on clear and then on encrypted. Example:
        // clear 200 and encrypted 40000. 200 > 127 but not > 32767, so the short branch is taken;
        // 40000 > 32767 but fits an int, giving ShortIntPair. Clear 100 and encrypted 5 reach
        // BytePair.
        if(clear > 127) {
            if(clear > Short.MAX_VALUE) {
                if(encrypted > 127) {
                    if(encrypted <= Short.MAX_VALUE){
                        return  new IntShortPair(clear,encrypted);
                    } else if(encrypted <= Integer.MAX_VALUE ){
                        return  new IntPair(clear,encrypted);
                    }else {
                        return  new IntLongPair(clear,encrypted);
                    }
                } else {
                    return  new IntBytePair(clear,encrypted);
                }
            } else  {
                if(encrypted > 127) {
                    if(encrypted <= Short.MAX_VALUE){
                        return  new ShortPair(clear,encrypted);
                    } else if(encrypted <= Integer.MAX_VALUE ){
                        return  new ShortIntPair(clear,encrypted);
                    }else {
                        return  new ShortLongPair(clear,encrypted);
                    }
                } else {
                    return  new ShortBytePair(clear,encrypted);
                }
            }
        } else {
            // Every clear of at most 127 lands in this branch and is stored in a byte field.
            if(encrypted > 127) {
                if(encrypted <= Short.MAX_VALUE){
                    return  new ByteShortPair(clear,encrypted);
                } else if(encrypted <= Integer.MAX_VALUE ){
                    return  new ByteIntPair(clear,encrypted);
                }else {
                    return  new ByteLongPair(clear,encrypted);
                }
            } else {
                return  new BytePair(clear,encrypted);
            }
        }
    }
    /**
     * Each pair class below follows one pattern. The constructor casts the int clear and long
     * encrypted arguments down to its field types, and clear() and value() widen them back. Values
     * from 0 up to a field type's maximum come back unchanged.
     */
    public class BytePair extends  AbstractPair{
        public byte cleartext; public byte encrypted;
        public BytePair(int cleartext, long encrypted)
        {
            this.cleartext = (byte) cleartext; this.encrypted = (byte) encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return (int)cleartext;}
    }
    public class ShortBytePair extends  AbstractPair{
        public short cleartext; public byte encrypted;
        public ShortBytePair(int cleartext, long encrypted)
        {
            this.cleartext = (short) cleartext; this.encrypted = (byte) encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return (int)cleartext;}
    }
    public class ByteShortPair extends  AbstractPair{
        public byte cleartext; public short encrypted;
        public ByteShortPair(int cleartext, long encrypted)
        {
            this.cleartext = (byte) cleartext; this.encrypted = (short) encrypted;
        }
        public int clear() { return (int)cleartext;}
        public long value (){ return encrypted;}
    }
    public class ShortPair extends  AbstractPair{
        public short cleartext; public short encrypted;
        public ShortPair(int cleartext, long encrypted)
        {
            this.cleartext = (short) cleartext; this.encrypted = (short) encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return (int)cleartext;}
    }
    public class ByteIntPair extends  AbstractPair{
        public byte cleartext; public int encrypted;
        public ByteIntPair(int cleartext, long encrypted)
        {
            this.cleartext = (byte) cleartext; this.encrypted = (int) encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return (int)cleartext;}
    }
    public class ShortIntPair extends  AbstractPair{
        public short cleartext; public int encrypted;
        public ShortIntPair(int cleartext, long encrypted)
        {
            this.cleartext = (short) cleartext; this.encrypted = (int) encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return (int)cleartext;}
    }
    public class IntPair extends  AbstractPair{
        public int cleartext; public int encrypted;
        public IntPair(int cleartext, long encrypted)
        {
            this.cleartext = cleartext; this.encrypted = (int) encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return cleartext;}
    }
    public class IntBytePair extends  AbstractPair{
        public int cleartext; public byte encrypted;
        public IntBytePair(int cleartext, long encrypted)
        {
            this.cleartext = cleartext; this.encrypted = (byte) encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return cleartext;}
    }
    public class ByteLongPair extends  AbstractPair{
        public byte cleartext; public long encrypted;
        public ByteLongPair(int cleartext, long encrypted)
        {
            this.cleartext = (byte) cleartext; this.encrypted = encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return (int)cleartext;}
    }
    public class ShortLongPair extends  AbstractPair{
        public short cleartext; public long encrypted;
        public ShortLongPair(int cleartext, long encrypted)
        {
            this.cleartext = (short) cleartext; this.encrypted = encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return (int)cleartext;}
    }
    public class IntShortPair extends  AbstractPair{
        public int cleartext; public short encrypted;
        public IntShortPair(int cleartext, long encrypted)
        {
            this.cleartext = cleartext; this.encrypted = (short) encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return cleartext;}
    }
    public class IntLongPair extends  AbstractPair{
        public int cleartext; public long encrypted;
        public IntLongPair(int cleartext, long encrypted)
        {
            this.cleartext = cleartext; this.encrypted = encrypted;
        }
        public long value (){ return encrypted;}
        public int clear() { return cleartext;}
    }
    /**
     * Null or empty pairs adds nothing. Otherwise it adds 2 plus 6 per pair. Example: 10 iv bytes
     * and 3 pairs give 10 + 2 + 18 = 30.
     */
    public int encodedLength() {
        int expected = 0;
        expected += iv.length;
        if (pairs != null && pairs.length > 0) {
            expected += 2;
            expected += pairs.length * 6;
        }

        return expected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The same getClass() test as AbstractPair, so an instance of a subclass never equals a
        // plain EncryptedEntry.
        if (o == null || getClass() != o.getClass()) return false;

        EncryptedEntry entry = (EncryptedEntry) o;

        // Arrays.equals compares iv by content and counts two null arrays as equal.
        if (!Arrays.equals(iv, entry.iv)) return false;
        // Compares pairs element by element through AbstractPair.equals. A null pairs equals only
        // another null pairs.
        return pairs != null ? Arrays.equals(pairs, entry.pairs) : entry.pairs == null;
    }

    @Override
    public int hashCode() {
        // iv starts as an empty array, but it is a public field and can be set to null, hence
        // the check.
        int result = iv != null ? Arrays.hashCode(iv) : 0;
        // Arrays.hashCode calls each element's hashCode, which for the pair classes here is
        // AbstractPair's. Entries that are equal under equals therefore hash alike.
        result = 31 * result + (pairs != null ? Arrays.hashCode(pairs) : 0);
        return result;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each pair through AbstractPair.toString, for example P(5|3), and
        // prints "null" when pairs is null.
        return "Entry{" +
                "iv=" + ByteFormatter.format(iv) +
                ", pairs=" + Arrays.toString(pairs) +
                '}';
    }
}
