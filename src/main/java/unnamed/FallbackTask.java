/*
 * A task whose getResult finishes with the context's parameters and then returns null rather than
 * a SpeechResult.
 */
package unnamed;

public class FallbackTask extends BaseTask {
    public FallbackTask(SynthContext synthContext) {
        super(synthContext);
    }

    @Override
    public SpeechResult getResult() {
        finish(this.context.getParams());
        return null;
    }
}
