// Stands in for the EJS class org.colos.ejs.library.utils.HtmlPageInfo.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;

  public HtmlPageInfo(LocaleItem localeItem, String file, String title) { this.localeItem = localeItem; }

  public LocaleItem getLocaleItem() { return localeItem; }
}
