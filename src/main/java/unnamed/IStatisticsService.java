package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The statistics module's own provider (route /toolstatistics/statistics): the ids and channels it
 * reports with. Not the app's {@link com.obraren.tool.router.service.IStatisticsService} (server urls,
 * app key, initialize), which {@link ServiceRouter} hands out.
 */
public interface IStatisticsService extends IProvider {

    /** channel */
    String o00OoOOo();

    /** activity channel */
    String o0OOO0();

    /** product id */
    String oOO000();

    /** device id */
    String o00oo();

    /** android id */
    String oo0oooO();

    /** oaid */
    String oO000oOO();

    /** user id */
    String oooo00OO();
}
