// Stands in for the EJS interface org.colos.ejs.library.external.ExternalApp: no external application is connected.
package org.colos.ejs.library.external;

public interface ExternalApp { }
