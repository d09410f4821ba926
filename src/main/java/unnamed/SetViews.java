package unnamed;

import com.google.common.collect.SortedMultiset;

import java.util.Set;

// Exposes the multiset's element set through its plain Set signature.
public final class SetViews {

    public static Set elementSet(SortedMultiset sortedMultiset) {
        return sortedMultiset.elementSet();
    }

}
