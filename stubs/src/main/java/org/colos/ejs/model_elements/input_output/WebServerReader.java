// Stands in for the EJS class org.colos.ejs.model_elements.input_output.WebServerReader: no web server is read.
package org.colos.ejs.model_elements.input_output;

import org.colos.ejs.library.Model;

public class WebServerReader {
  public WebServerReader(Model model, String address) { }
}
