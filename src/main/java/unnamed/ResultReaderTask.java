/*
 * A Runnable that reads a result from its owner's source, stores the result and a done flag under
 * the result lock, and then wakes any threads waiting on the done lock.
 */
package unnamed;

public class ResultReaderTask implements Runnable {
    public ResultReaderTask(ResultReader2 q) {
        outer = q;
    }

    public void run() {
        java.lang.String ret = ResultReader2.readResult(outer, ResultReader2.getSource(outer));
        synchronized (ResultReader2.getResultLock(outer)) {
            ResultReader2.setResult(outer, ret);
            ResultReader2.setDone(outer, true);
        }
        // Wake up threads waiting for the result.
        synchronized (ResultReader2.getDoneLock(outer)) {
            ResultReader2.getDoneLock(outer).notifyAll();
        }
    }

    public final ResultReader2 outer;
}
