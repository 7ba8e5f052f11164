/*
 * Parses a printf-like pattern once in the constructor, using a character state machine. The
 * result is a singly linked chain of converters: literal runs become LiteralFormatter nodes, and
 * each conversion character goes to PatternParser.finalizeConverter. format walks that chain from
 * head, and each converter appends its text for the LogEvent to one reused buffer. The width and
 * alignment settings live in a single FormattingInfo shared between this loop and the parser.
 */
package unnamed;

public final class PrintfFormatter implements LogComponent {
   public static final String lineSeparator;
   public static final int lineSeparatorLength;
   public final PaddedFormatter head;
   public StringBuffer buffer;

   static {
      // The separator is read once, when the class loads. The %n sequence in a pattern is replaced
      // by it.
      String separator = System.getProperty("line.separator");
      lineSeparator = separator;
      lineSeparatorLength = separator.length();
   }

   public PrintfFormatter(String pattern) {
      // The starting capacity of 256 is the same size format uses when it replaces an oversized
      // buffer.
      this.buffer = new StringBuffer(256);
      PatternParser parser = new PatternParser();
      StringBuffer literal = new StringBuffer(32);
      // literal and info are the very objects this loop keeps changing, so the parser and the loop
      // always see each other's updates.
      parser.currentLiteral = literal;
      FormattingInfo info = new FormattingInfo();
      // These starting values are restored at every new '%' conversion.
      info.min = -1;
      info.max = Integer.MAX_VALUE;
      info.leftAlign = false;
      parser.formattingInfo = info;
      parser.pattern = pattern;
      int length = pattern.length();
      parser.patternLength = length;
      parser.state = 0;
      parser.index = 0;

      // States: 0 literal text, 1 after '%', 3 after '.', 4 minimum width, 5 maximum width.
      while(true) {
         int index = parser.index;
         // At the end of the pattern, any pending literal becomes the last node. A spec cut short
         // stays as text: "%-5" ends in state 4 with literal "%-5" and is printed as-is.
         if(index >= length) {
            if(literal.length() != 0) {
               LiteralFormatter converter = new LiteralFormatter(literal.toString());
               // head is set only by the first node. tail then tracks the last node, so each
               // append is a constant-time link.
               if(parser.head == null) {
                  parser.tail = converter;
                  parser.head = converter;
               } else {
                  parser.tail.next = converter;
                  parser.tail = converter;
               }
            }
            this.head = parser.head;
            return;
         }

         // The index moves past ch before the switch, so inside the cases parser.index already
         // points at the next character.
         parser.index = index + 1;
         int ch = pattern.charAt(index);
         switch(parser.state) {
            case 0: {
               int next = parser.index;
               // The pattern's final character is always literal, even a lone '%': "abc%" yields
               // the literal "abc%".
               if(next == length) {
                  literal.append((char)ch);
                  break;
               }
               if(ch == '%') {
                  char following = pattern.charAt(next);
                  // "%%" emits one '%', and "%n" emits the line separator. The index++ consumes
                  // the second character so it is not read again.
                  if(following == '%') {
                     literal.append((char)ch);
                     parser.index++;
                  } else if(following == 'n') {
                     literal.append(lineSeparator);
                     parser.index++;
                  } else {
                     // Text before the conversion is flushed as its own node. literal is then
                     // reused to collect the spec characters, starting with '%'.
                     if(literal.length() != 0) {
                        LiteralFormatter converter = new LiteralFormatter(literal.toString());
                        if(parser.head == null) {
                           parser.tail = converter;
                           parser.head = converter;
                        } else {
                           parser.tail.next = converter;
                           parser.tail = converter;
                        }
                     }
                     literal.setLength(0);
                     literal.append((char)ch);
                     parser.state = 1;
                     // Resetting here stops a flag or width from the previous conversion carrying
                     // over, so "%-5c%d" does not left-align the %d.
                     info.min = -1;
                     info.max = Integer.MAX_VALUE;
                     info.leftAlign = false;
                  }
               } else {
                  literal.append((char)ch);
               }
               break;
            }
            case 1: {
               literal.append((char)ch);
               // A '-' keeps the state at 1 so digits or '.' can follow. Any character that is not
               // '-', '.' or a digit is taken as the conversion character.
               if(ch == '-') {
                  info.leftAlign = true;
               } else if(ch == '.') {
                  parser.state = 3;
               } else if(ch >= '0' && ch <= '9') {
                  // The width builds up digit by digit. For "%12d", '1' sets min to 1, '2' makes
                  // it 2 + 1*10 = 12, and 'd' finalizes the spec.
                  info.min = ch - '0';
                  parser.state = 4;
               } else {
                  parser.finalizeConverter((char)ch);
               }
               break;
            }
            case 3: {
               literal.append((char)ch);
               if(ch >= '0' && ch <= '9') {
                  // The precision uses the same scheme. In "%.30m", '3' sets max to 3, '0' makes
                  // it 0 + 3*10 = 30, and 'm' finalizes and returns to state 0.
                  info.max = ch - '0';
                  parser.state = 5;
               } else {
                  // The reported position is one-based, because the index has already advanced.
                  // The characters collected so far, including the bad one, stay in literal and
                  // print as text: "%.x" comes out as "%.x".
                  InternalLog.error("Error occured in position " + parser.index
                        + ".\n Was expecting digit, instead got char \"" + (char)ch + "\".");
                  parser.state = 0;
               }
               break;
            }
            case 4: {
               literal.append((char)ch);
               if(ch >= '0' && ch <= '9') {
                  info.min = (ch - '0') + info.min * 10;
               } else if(ch == '.') {
                  parser.state = 3;
               } else {
                  parser.finalizeConverter((char)ch);
               }
               break;
            }
            case 5: {
               literal.append((char)ch);
               if(ch >= '0' && ch <= '9') {
                  info.max = (ch - '0') + info.max * 10;
               } else {
                  parser.finalizeConverter((char)ch);
                  parser.state = 0;
               }
               break;
            }
            // Any state not handled above consumes its character with no effect.
            default:
               break;
         }
      }
   }

   @Override
   public final void close() {
   }

   public final String format(LogEvent event) {
      // A buffer that grew past 1024 is swapped for a fresh 256-character one, so one long message
      // does not pin a large buffer. Otherwise it is cleared and reused.
      if(this.buffer.capacity() > 1024) {
         this.buffer = new StringBuffer(256);
      } else {
         this.buffer.setLength(0);
      }

      PaddedFormatter converter = this.head;

      // Converters run in pattern order, and each one appends to the same buffer.
      while(converter != null) {
         converter.appendTo(this.buffer, event);
         converter = converter.next;
      }

      // toString copies the contents, so the returned string is unaffected when the buffer is
      // reused on the next call.
      return this.buffer.toString();
   }
}
