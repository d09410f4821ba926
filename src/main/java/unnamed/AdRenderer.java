/*
 * Marker interface adding no members to the download callback contract.
 */
package unnamed;

public interface AdRenderer extends BaseDownloadCallback {

}
