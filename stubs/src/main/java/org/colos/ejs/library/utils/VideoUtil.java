// Stands in for the EJS class org.colos.ejs.library.utils.VideoUtil: no video capture.
package org.colos.ejs.library.utils;

public class VideoUtil { }
