/*
 * Filter whose accept ignores its argument and the stored host, so every string passes.
 */
package unnamed;

public class FilterAdapter implements Filter {
    public final FilterHost delegate;

    public FilterAdapter(FilterHost host) {
        this.delegate = host;
    }

    @Override
    public boolean accept(String str) {
        return true;
    }
}
