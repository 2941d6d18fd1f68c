package tracking;

/**
 * Creates trace records (tracking.EventRecord) for a tag.
 */
public class EventRecordFactory {
    public static EventRecord create(String tag) {
        return new EventRecord(tag);
    }
}
