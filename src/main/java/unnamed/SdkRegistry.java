/*
 * Collects the class objects of the listed SDK products into a static list when this class loads.
 * Each add sits in its own try, so a class that cannot be resolved at runtime, which throws an
 * error on first reference, is skipped while the others are still added.
 */
package unnamed;

import com.mob.commons.ADPUSH;
import com.mob.commons.GESVERIFY;
import com.mob.commons.KEEPLIVE;
import com.mob.commons.MOBADSDK;
import com.mob.commons.MOBAPM;
import com.mob.commons.MOBLINK;
import com.mob.commons.MOBPUSH;
import com.mob.commons.SECVERIFY;
import com.mob.commons.SHARESDK;
import com.mob.commons.SMSSDK;
import com.mob.extension.AWe;

import java.util.LinkedList;
import java.util.List;

public class SdkRegistry {

    /**
     * Mutable shared list in registration order; it holds up to twelve entries, depending on which
     * classes resolved.
     */
    public static final List<Object> sdkClasses = new LinkedList<Object>();

    static {
        try {
            // Throwable rather than Exception is caught because NoClassDefFoundError is an Error.
            sdkClasses.add(SHARESDK.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(SMSSDK.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(MOBLINK.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(MOBPUSH.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(AWe.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(SECVERIFY.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(MOBADSDK.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(MobSdkProduct.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(GESVERIFY.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(MOBAPM.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(ADPUSH.class);
        } catch(Throwable t) {}
        try {
            sdkClasses.add(KEEPLIVE.class);
        } catch(Throwable t) {}
    }

}
