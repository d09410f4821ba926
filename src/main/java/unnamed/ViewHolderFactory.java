/*
 * Supplies a view holder typed as VH, a subtype of AdViewFactory.
 */
package unnamed;

public interface ViewHolderFactory<VH extends AdViewFactory>{
    VH createViewHolder();
}
