/*
 * An immutable holder for three values of independent types, compared and hashed by value so it
 * can serve as a map key. Any slot may be null.
 */
package app.util;

import java.util.Objects;

public class Triple<F, S, T> {
    public final F first;
    public final S second;
    public final T third;


    public Triple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triple<A, B, C> of(A a, B b, C c) {
        return new Triple<>(a, b, c);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof ignores type parameters, so equality depends only on the three components.
        if (!(o instanceof Triple)) return false;
        Triple q = (Triple) o;
        return Objects.equals(q.first, first) &&
                Objects.equals(q.second, second) &&
                Objects.equals(q.third, third);
    }

    @Override
    public int hashCode() {
        // XOR of the component hashes ignores order, so (a,b,c) and (b,a,c) collide. Two equal
        // components cancel; e.g. (x,x,null) hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode()) ^
                (third == null ? 0 : third.hashCode());
    }

    @Override
    public String toString() {
        return "Triple{" +
                "" + first +
                ", " + second +
                ", " + third +
                '}';
    }
}
