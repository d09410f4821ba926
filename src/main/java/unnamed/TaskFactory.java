/*
 * Supplies TransformingSupplier with a new TtsEngine on each createTask call, a TtsMethodRegistrar
 * setup, and a new ordered list of four interceptors on each createItems call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TaskFactory extends TransformingSupplier<SpeechEngine3> {

    @Override
    public SpeechEngine3 createTask() {
        return new TtsEngine();
    }

    @Override
    public ServiceProxyHandler createSetup() {
        ServiceProxyHandler instance = new TtsMethodRegistrar();
        // onServiceLost is invoked on the new registrar before it is returned, so every setup
        // handed out has already gone through that call.
        instance.onServiceLost();
        return instance;
    }

    @Override
    public List<MethodInterceptor> createItems() {

        ArrayList<MethodInterceptor> items = new ArrayList<MethodInterceptor>();
        // The list keeps insertion order, with ArgsCheckInterceptor first.
        items.add(new ArgsCheckInterceptor());
        items.add(new TaskStepB());
        items.add(new TaskStepC());
        items.add(new TaskStepD());
        return items;
    }
}
