// Stands in for the EJS class org.colos.ejs.library.utils.TranslatorUtil: no translation tool.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
