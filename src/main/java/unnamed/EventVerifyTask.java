/*
 * Task scheduled through BaseTask2 that asks RangersEvents to verify one named event, passing null
 * as the first argument. It requests a one-second delay and trigger delay and is marked retryable.
 */
package unnamed;

public class EventVerifyTask extends BaseTask2
{

    public final String eventName;

    public EventVerifyTask(TaskContext taskContext, String eventName)
    {
        super(taskContext);
        this.eventName = eventName;
    }

    @Override
    public boolean execute()
    {
        // Reports success whatever verifyEvent does, unless verifyEvent throws.
        RangersEvents.verifyEvent(null, eventName);
        return true;
    }

    @Override
    public long[] getTriggerDelays()
    {
        return new long[]{1_000L};
    }

    @Override
    public long getDelay()
    {
        return 1_000;
    }

    @Override
    public boolean isRetryable()
    {
        return true;
    }

    @Override
    public String getTag()
    {
        return "RangersEventVerify";
    }
}
