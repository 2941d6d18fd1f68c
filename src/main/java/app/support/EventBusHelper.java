package app.support;

import sv.c_2;

public class EventBusHelper {

    public static void register(Object subscriber) {
        c_2.f().q(subscriber);
    }

    /**
     * Calls v only when o returns false for this subscriber.
     */
    public static void registerIfAbsent(Object subscriber) {
        if (!c_2.f().o(subscriber)) {
            c_2.f().v(subscriber);
        }
    }

    /**
     * Calls A only when o returns true for this subscriber.
     */
    public static void unregisterIfRegistered(Object subscriber) {
        if (c_2.f().o(subscriber)) {
            c_2.f().A(subscriber);
        }
    }

}
