/*
 * An IOException for course token errors; callExecute refreshes the token when it catches one.
 */
package com.fennovo.course.net

import java.io.IOException

class SkCourseTokenException(message: String? = "code is 800001") : IOException(message)
