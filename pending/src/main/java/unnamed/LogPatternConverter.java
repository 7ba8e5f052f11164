/*
 * Produces the text for one log-pattern element from a logging event, chosen by two constructor
 * values. A converterType of 0 selects event fields through options 2000 to 2004, and any other
 * type selects call-site fields through options 1000 to 1004. Several values are computed on first
 * request and stored back on the event or its location object, so repeated formatting of the same
 * event reuses them. An option value with no case here produces null.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Stack;

public final class LogPatternConverter extends PaddedFormatter {
    public final int converterType;
    public final int option;

    public LogPatternConverter(ParseContext parseContext, int option, int converterType) {
        super(parseContext);
        this.converterType = converterType;
        this.option = option;
    }

    @Override
    public final String formatValue(cb2 loggingEvent) {
        String str;
        int i = this.converterType;
        int i2 = this.option;
        String str2 = null;
        switch (i) {
            case 0:
                switch (i2) {
                    case 2000:
                        // Difference between the event's timeStamp and the shared cb2.startTime,
                        // in whatever units timeStamp uses, printed as a decimal long.
                        str2 = Long.toString(loggingEvent.timeStamp - cb2.startTime);
                        break;
                    case 2001:
                        // A missing thread name is taken from the thread doing the formatting and
                        // cached on the event for later calls.
                        if (loggingEvent.threadName == null) {
                            loggingEvent.threadName = Thread.currentThread().getName();
                        }
                        str2 = loggingEvent.threadName;
                        break;
                    case 2002:
                        str2 = loggingEvent.level.name;
                        break;
                    case 2003:
                        // The flag is cleared first so the per-thread context lookup runs at most
                        // once per event; this option never sets str2, so it yields null.
                        if (loggingEvent.contextLookupPending) {
                            loggingEvent.contextLookupPending = false;
                            Hashtable hashtable = SharedCache2.CACHE;
                            // The per-thread stack is fetched only when the shared table exists; a
                            // missing or empty stack skips handleContext.
                            Stack stack = hashtable != null ? (Stack) hashtable.get(Thread.currentThread()) : null;
                            if (stack != null && !stack.isEmpty()) {
                                stack.peek().getClass();
                                ModeExtractorFactory.handleContext();
                            }
                        }
                        break;
                    case 2004:
                        // Rendering is cached: once renderedMessage is set, later calls return it
                        // directly, and a null message leaves it null.
                        if (loggingEvent.renderedMessage == null) {
                            Object obj = loggingEvent.message;
                            if (obj != null) {
                                // Strings are used as they are; any other object is turned into
                                // text through toString.
                                if (obj instanceof String) {
                                    loggingEvent.renderedMessage = (String) obj;
                                } else {
                                    Repository repository = loggingEvent.logger.repository;
                                    if (repository instanceof RendererRepository) {
                                        PlayerBridge bridge = ((RendererRepository) repository).bridge;
                                        bridge.getClass();
                                        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
                                            ValueRenderer renderer = (ValueRenderer) ((Hashtable) bridge.target).get(cls);
                                            bridge.findInterfaceEntry(cls);
                                        }
                                        // A toString that throws still yields text, because the
                                        // exception's own toString becomes the rendered message.
                                        try {
                                            str = obj.toString();
                                        } catch (Exception e) {
                                            str = e.toString();
                                        }
                                        loggingEvent.renderedMessage = str;
                                    } else {
                                        loggingEvent.renderedMessage = obj.toString();
                                    }
                                }
                            }
                        }
                        str2 = loggingEvent.renderedMessage;
                        break;
                }
                break;
            default:
                // Every non-zero converterType reads the call-site location obtained from
                // getLocation.
                LogRecordInfo location = loggingEvent.getLocation();
                switch (i2) {
                    case 1000:
                        // Returns the whole location string unparsed, which may be null.
                        return location.fullInfo;
                    case 1001:
                        String s = location.fullInfo;
                        if (s == null) {
                            return "?";
                        }
                        if (location.methodName == null) {
                            // For "a.B.run(B.java:42)" the last '(' (code 40) opens the parameter
                            // list and the last '.' (code 46) before it precedes "run", so the
                            // method is "run"; no dot gives "?".
                            int openParen = s.lastIndexOf(40);
                            int dot = s.lastIndexOf(46, openParen);
                            location.methodName = dot == -1 ? "?" : s.substring(dot + 1, openParen);
                        }
                        str2 = location.methodName;
                        break;
                    case 1003:
                        String lineInfo = location.fullInfo;
                        if (lineInfo == null) {
                            return "?";
                        }
                        if (location.lineNumber == null) {
                            // Finds the ':' (code 58) before the last ')' (code 41), so
                            // "a.B.run(B.java:42)" yields "42"; no colon gives "?". The result is
                            // cached on the location.
                            int colon = lineInfo.lastIndexOf(58, lineInfo.lastIndexOf(41) - 1);
                            location.lineNumber = colon == -1 ? "?" : lineInfo.substring(colon + 1, lineInfo.lastIndexOf(41));
                        }
                        str2 = location.lineNumber;
                        break;
                    case 1004:
                        String s2 = location.fullInfo;
                        if (s2 == null) {
                            return "?";
                        }
                        if (location.fileName == null) {
                            int lastColon = s2.lastIndexOf(58);
                            // Takes the text between the last '(' before the last ':' and that
                            // colon, so "a.B.run(B.java:42)" yields "B.java"; no colon gives "?".
                            location.fileName = lastColon == -1 ? "?" : s2.substring(s2.lastIndexOf(40, lastColon - 1) + 1, lastColon);
                        }
                        str2 = location.fileName;
                        break;
                }
                break;
        }
        // Reached with null for option 2003 and for any option without a case.
        return str2;
    }
}
