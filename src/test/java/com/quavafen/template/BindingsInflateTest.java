/*
 * Checks that every view-binding class listed in the bindings.txt resource can inflate its layout.
 * Each non-blank line names a class. The test loads it by reflection and calls its static inflate
 * into a fresh FrameLayout under an AppCompat theme. Inflation failures are collected with their
 * root cause, so one run reports every broken binding, along with the total count.
 */
package com.quavafen.template;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Each view-binding class that no code uses yet (bindings.txt) inflates its own layout through its own inflate. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void eachBindingInflatesItsLayout() throws Exception {
        // The AppCompat theme lets layouts that use its attributes and widgets resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        List<String> failed = new ArrayList<>();
        int count = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("bindings.txt"), StandardCharsets.UTF_8))) {
            for (String name; (name = in.readLine()) != null; ) {
                // Blank lines, such as a trailing newline, are skipped and not counted.
                if (name.isEmpty()) continue;
                count++;
                // This call sits outside the try, so a class name that cannot be loaded fails the
                // test at once rather than joining the list.
                Class<?> binding = Class.forName(name);
                // Each binding gets its own parent; with attachToParent false the parent only
                // supplies layout params.
                FrameLayout parent = new FrameLayout(inflater.getContext());
                try {
                    try {
                        Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        inflate.invoke(null, inflater, parent, false);
                    } catch (NoSuchMethodException merge) {
                        // Bindings for merge-root layouts have only the two-argument inflate,
                        // which attaches into the given parent.
                        binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    }
                } catch (Exception e) {
                    // Reflection wraps the inflate error, so the chain is unwound to the deepest
                    // cause for a readable report.
                    Throwable cause = e;
                    while (cause.getCause() != null) cause = cause.getCause();
                    failed.add(binding.getSimpleName() + ": " + cause);
                }
            }
        }
        // The message holds the total tried and each failure with its cause.
        assertEquals(count + " bindings; failed: " + failed, 0, failed.size());
    }
}
