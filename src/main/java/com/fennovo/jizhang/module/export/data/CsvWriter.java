/*
 * Writes rows of strings to a Writer as delimited lines. By default fields are comma-separated,
 * each one is wrapped in double quotes, and any quote character inside is doubled. Callers wrap a
 * Writer, call writeNext once per row, then call close, which flushes and closes that Writer.
 */
package com.fennovo.jizhang.module.export.data;

import java.io.IOException;
import java.io.Writer;

//实现使用逗号分割的输出
public class CsvWriter {
    /**
     * 默认分割符
     */
    public static final char DEFAULT_SEPARATOR = ',';
    /**
     * 默认引用字符
     */
    public static final char DEFAULT_QUOTE_CHAR = '"';
    /**
     * 默认转义字符
     */
    public static final char DEFAULT_ESCAPE_CHAR = '"';
    /**
     * 默认按行换行符
     */
    public static final String DEFAULT_LINE_END = "\n";
    private Writer writer;
    private char separator;
    private char quoteChar;
    private char escapeChar;
    private String lineEnd;

    public CsvWriter(Writer writer) {
        this(writer, DEFAULT_SEPARATOR, DEFAULT_QUOTE_CHAR, DEFAULT_ESCAPE_CHAR, DEFAULT_LINE_END);
    }

    /**
     * A zero quote character turns off field wrapping, and a zero escape character turns off
     * escaping.
     */
    public CsvWriter(Writer writer, char separator, char quotechar, char escapechar, String lineEnd) {
        this.writer = writer;
        this.separator = separator;
        quoteChar = quotechar;
        escapeChar = escapechar;
        this.lineEnd = lineEnd;
    }

    public void close() throws IOException {
        writer.flush();
        writer.close();
    }

    /**
     * Example with the defaults: the row {a"b, null, c} becomes "a""b",,"c" followed by a newline.
     * A null field leaves an empty unquoted slot, a null row writes nothing, and an empty row
     * writes just the line end.
     */
    public void writeNext(String[] nextLine) throws IOException {
        if (nextLine == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < nextLine.length; i++) {
            if (i != 0)
                sb.append(separator);
            String nextElement = nextLine[i];
            if (nextElement == null)
                continue;
            if (quoteChar != 0x00)
                sb.append(quoteChar);
            for (int j = 0; j < nextElement.length(); j++) {
                char nextChar = nextElement.charAt(j);
                // With the defaults, quote and escape are the same character, so this first branch
                // doubles each quote; the second branch only matters when the two differ.
                if (escapeChar != 0x00 && nextChar == quoteChar) {
                    sb.append(escapeChar).append(nextChar);
                } else if (escapeChar != 0x00 && nextChar == escapeChar) {
                    sb.append(escapeChar).append(nextChar);
                } else {
                    sb.append(nextChar);
                }
            }
            if (quoteChar != 0x00)
                sb.append(quoteChar);
        }
        sb.append(lineEnd);
        writer.write(sb.toString());
    }
}
