/*
 * Builds an ad info from an AdInfoSource, copying id, name, value, code and extra only when the
 * source is non-null; otherwise they stay unset.
 */
package unnamed;

public class AdInfo2 extends BaseAdInfo<AdInfoSource> {


    public AdInfo2(AdInfoSource source) {
        super(source);

        if (source != null) {
            this.id = source.getId();
            this.name = source.getName();
            this.value = source.getValue();
            this.code = source.getCode();
            this.extra = source.getExtra();

        }

    }

    @Override
    public String getType() {
        return HiddenStrings.decode("");
    }
}
