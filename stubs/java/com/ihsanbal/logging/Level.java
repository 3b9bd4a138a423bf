// Stand-in for com.github.ihsanbal:LoggingInterceptor's Level, which no registry here serves.
package com.ihsanbal.logging;

/**
 * How much of each exchange LoggingInterceptor writes: NONE nothing, BASIC the request line and
 * the response status, HEADERS adds headers, BODY adds headers and bodies.
 */
public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
