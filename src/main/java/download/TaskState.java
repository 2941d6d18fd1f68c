package download;

/**
 * States of a download task, in the order a task goes through them; CANCELLED may come at any time.
 */
public enum TaskState {
    WAITING, STARTED, LOADING, SUCCESS, FAILURE, CANCELLED
}
