/*
 * Log output target with one method per level, each taking a tag and a message; LogManager calls
 * init on add and release on remove.
 */
package com.dratania.ofa.log;

public interface LogAppender {
    void debug(String tag, String message);  
    void error(String tag, String message);  
    void info(String tag, String message);  
    void verbose(String tag, String message);  
    void warn(String tag, String message);
    
    // ============Life Cycle================  
    void init();  
    void release();
}
