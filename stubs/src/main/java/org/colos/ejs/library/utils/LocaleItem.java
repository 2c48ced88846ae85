// Stands in for the EJS class org.colos.ejs.library.utils.LocaleItem.
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Map;

public class LocaleItem {
  private static final Map<String, LocaleItem> ITEMS = new HashMap<>();
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  public static LocaleItem getLocaleItem(String name) { return ITEMS.computeIfAbsent(name, LocaleItem::new); }
  public boolean isDefaultItem() { return "_default_".equals(name); }
}
