/*
 * Session contract: close, flush, a LogLevel state, a current request, an int support test, and
 * request lookup by name with or without options.
 */
package unnamed;

public interface SessionApi {
    void close();

    LogLevel getState();

    boolean isSupported(int value);

    void flush();

    SessionRequest getRequest(String name);

    SessionRequest getRequestWithOptions(String name, RequestOptions options);

    void setState(LogLevel state);

    void setRequest(SessionRequest request);

    SessionRequest getCurrentRequest();
}
