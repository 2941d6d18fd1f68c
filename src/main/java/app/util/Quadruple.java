/*
 * An immutable holder for four values of independent types, compared and hashed by value so it can
 * serve as a map key. Any slot may be null.
 */
package app.util;

import java.util.Objects;

public class Quadruple<F, S, T, Four> {
    public final F first;
    public final S second;
    public final T third;
    public final Four fourth;

    public Quadruple(F first, S second, T third, Four fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static <A, B, C, D> Quadruple<A, B, C, D> of(A a, B b, C c, D d) {
        return new Quadruple<>(a, b, c, d);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof ignores type parameters, so two quadruples with equal components are equal
        // whatever their declared generics.
        if (!(o instanceof Quadruple)) return false;
        Quadruple q = (Quadruple) o;
        return Objects.equals(q.first, first) &&
                Objects.equals(q.second, second) &&
                Objects.equals(q.third, third) &&
                Objects.equals(q.fourth, fourth);

    }

    @Override
    public int hashCode() {
        // XOR of the component hashes ignores order, so (a,b,c,d) and (b,a,c,d) collide. Two equal
        // components cancel; e.g. (x,x,null,null) hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode()) ^
                (third == null ? 0 : third.hashCode()) ^
                (fourth == null ? 0 : fourth.hashCode());
    }

    @Override
    public String toString() {
        return "Quadruple{" +
                "" + first +
                ", " + second +
                ", " + third +
                ", " + fourth +
                '}';
    }
}
