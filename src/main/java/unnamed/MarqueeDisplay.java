package unnamed;

public interface MarqueeDisplay {

  /**
   * @return the stored marquee cookie
   */
  String getMarqueeCookie();

  /**
   * Stores the marquee cookie.
   */
  void setMarqueeCookie(String marqueeCookie);

  /**
   * Shows or hides the marquee.
   */
  void show(boolean isShow);
}
