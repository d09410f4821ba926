package unnamed;

public class ResultReaderTask implements Runnable {
    public ResultReaderTask(ResultReader q) {
        outer = q;
    }

    public void run() {
        java.lang.String ret = ResultReader.readResult(outer, ResultReader.getSource(outer));
        synchronized (ResultReader.getResultLock(outer)) {
            ResultReader.setResult(outer, ret);
            ResultReader.setDone(outer, true);
        }
        // Wake up threads waiting for the result.
        synchronized (ResultReader.getDoneLock(outer)) {
            ResultReader.getDoneLock(outer).notifyAll();
        }
    }

    public final ResultReader outer;
}
