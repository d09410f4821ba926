/*
 * Builds background speech jobs. Each create method wraps a call object in a FutureTask, wraps
 * that in a SpeechTask, starts it and returns it, so callers receive an already started task and
 * collect its result from it. The jobs cover JSON parsing, voice listing, a default sentence list,
 * synthesis, prepared input and setting resources. The ParamsHolder given at construction supplies
 * the ResourceStore for voice listing and synthesis. getEngineParams is the only method that works
 * synchronously; it reads parameters from the native engine.
 */
package unnamed;

import com.baidu.tts.jni.EmbeddedSynthesizerEngine;

import java.util.Set;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;

public class TaskFactory2 {

    private ParamsHolder paramsHolder;

    public TaskFactory2(ParamsHolder paramsHolder) {
        this.paramsHolder = paramsHolder;
    }

    public SpeechTask<String> createJsonParseTask(final JSONArray jsonArray) {
        FutureTask<String> futureTask = new FutureTask<>(new JsonParseCall(jsonArray));
        SpeechTask<String> task = new SpeechTask<>(futureTask);
        task.start();
        return task;
    }

    public SpeechTask<ItemList> createVoiceListTask(final Set<String> resourceFiles) {
        // The store is fetched from the holder on each call rather than cached, so a store
        // replaced in the holder is used by the next task.
        ResourceStore resourceStore = paramsHolder.getResourceStore();
        FutureTask<ItemList> futureTask = new FutureTask<>(new VoiceListCall(resourceStore, resourceFiles));
        SpeechTask<ItemList> task = new SpeechTask<>(futureTask);
        task.start();
        return task;
    }

    public SpeechTask<SentenceList> createDefaultTask() {
        DefaultListCall defaultListCall = new DefaultListCall();
        FutureTask<SentenceList> futureTask = new FutureTask<>(defaultListCall);
        SpeechTask<SentenceList> task = new SpeechTask<>(futureTask);
        task.start();
        return task;
    }

    public SpeechTask<SentenceList> createSynthTask(final TtsParams ttsParams, final boolean mix) {
        ResourceStore resourceStore = paramsHolder.getResourceStore();
        FutureTask<SentenceList> futureTask =
                new FutureTask<>(new SynthCall(
                        resourceStore, ttsParams, paramsHolder, mix));
        SpeechTask<SentenceList> task = new SpeechTask<>(futureTask);
        task.start();
        return task;
    }

    public ModelConfig getEngineParams() {
        // Runs on the caller's thread; the returned string is parsed by the ModelConfig
        // constructor.
        String params = EmbeddedSynthesizerEngine.bdTTSGetEngineParam();
        ModelConfig modelConfig = new ModelConfig(params);
        return modelConfig;
    }

    public SpeechTask<SentenceList> createPreparedTask(final TtsParams ttsParams) {
        FutureTask<SentenceList> futureTask =
                new FutureTask<>(new PreparedCall(ttsParams));
        SpeechTask<SentenceList> task = new SpeechTask<>(futureTask);
        task.start();
        return task;
    }

    public SpeechTask<ItemList> createSetTask(final Set<String> resourceFiles) {
        FutureTask<ItemList> futureTask =
                new FutureTask<>(new SetResourceCall(resourceFiles));
        SpeechTask<ItemList> task = new SpeechTask<>(futureTask);
        task.start();
        return task;
    }
}
