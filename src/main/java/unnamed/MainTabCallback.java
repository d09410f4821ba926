/*
 * Callback offering invoke() and a notification carrying a non-null MainTabBean.
 */
package unnamed;

import com.obraren.tools.bean.MainTabBean;

import org.jetbrains.annotations.NotNull;

public interface MainTabCallback {

    void invoke();

    void onMainTabSelected(@NotNull MainTabBean mainMenuItem);

}
