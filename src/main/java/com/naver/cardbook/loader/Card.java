/*
 * Holds one card's front and back page URLs, whether it can flip, its position, its enabled state,
 * and a flip value for each side, with a flag recording whether that side's flip was ever set.
 * Navigators build, number and query cards, and the URL helpers join a prefix onto either page.
 */
package com.naver.cardbook.loader;

public class Card
{
  private String frontUrl;
  private boolean allowFlip;
  private String backUrl;
  private int index;
  private boolean enabled;
  private String type;
  private boolean frontFlipSet;
  private boolean backFlipSet;
  private boolean frontFlip;
  private boolean backFlip;

  /**
   * Title and both thumbnails are accepted but not stored; link becomes the type, and every card
   * starts enabled with no flip set.
   */
  public Card(String title, String frontUrl, String frontThumbnail, boolean allowFlip, String backUrl, String backThumbnail, String link)
  {
    this.frontUrl = frontUrl;
    this.allowFlip = allowFlip;
    this.backUrl = backUrl;
    this.type = link;
    this.enabled = true;
    this.frontFlipSet = false;
    this.backFlipSet = false;
    this.frontFlip = false;
    this.backFlip = false;
  }

  public String getType()
  {
    return this.type;
  }

  /**
   * Tells an explicit setFlip(false, side) apart from never set, since getFlip returns false in
   * both cases.
   */
  public boolean isFlipSet(boolean isFront)
  {
    return isFront ? this.frontFlipSet : this.backFlipSet;
  }

  public void setFlip(boolean flip, boolean isFront) {
    if (isFront) {
      this.frontFlip = flip;
      this.frontFlipSet = true;
    }
    else {
      this.backFlip = flip;
      this.backFlipSet = true;
    }
  }

  public String toString()
  {
    return "frontURL=" + this.frontUrl + ", allowFlip=" + this.allowFlip + ", backURL=" + this.backUrl;
  }

  public String prependFrontUrl(String prefix)
  {
    return prefix + this.frontUrl;
  }

  public void setEnabled(boolean value)
  {
    this.enabled = value;
  }

  public Card asCard()
  {
    return this;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public boolean matchesUrl(String url)
  {
    // Compared case-insensitively against either side, so C1_B.HTM matches a back URL of c1_b.htm.
    return (this.frontUrl.equalsIgnoreCase(url)) || (this.backUrl.equalsIgnoreCase(url));
  }

  public boolean getFlip(boolean isFrontPage)
  {
    return isFrontPage ? this.frontFlip : this.backFlip;
  }

  /**
   * CardbookNavigator assigns 1-based positions here.
   */
  public void setIndex(int i) {
    this.index = i;
  }

  public String prefixFrontUrl(String prefix)
  {
    return prefix + this.frontUrl;
  }

  public String prefixBackUrl(String prefix) {
    return prefix + this.backUrl;
  }

  public int getIndex() {
    return this.index;
  }

  public boolean isAllowFlip() {
    return this.allowFlip;
  }
}
