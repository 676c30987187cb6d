package com.welvezo.tvplayer.core.network.xtream

import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8

/**
 * A minimal pull parser for XMLTV feeds.
 *
 * It never builds a tree and has no opinion about what an element means: it reports start tags,
 * end tags and text one event at a time and tracks open elements by name.
 *
 * The encoding named in the XML declaration is applied to the text that follows it. UTF-8 is read
 * as UTF-8, and ISO-8859-1, Windows-1252 and Windows-1256 are decoded byte for byte against fixed
 * tables.
 */
internal class XmlPullReader(
    private val source: BufferedSource,
    private val entities: Map<String, String> = emptyMap(),
) {

    enum class Event { START_TAG, END_TAG, TEXT, END_DOCUMENT }

    var event: Event = Event.TEXT
        private set

    /** The tag name of the last START_TAG/END_TAG. */
    var name: String = ""
        private set

    var text: String = ""
        private set

    /** The number of elements currently open; the document element is 1. */
    var depth: Int = 0
        private set

    /**
     * Holds only the last start tag's attributes. They stay readable through later TEXT and
     * END_TAG events until the next start tag clears them.
     */
    private val attributes = HashMap<String, String>()
    private val open = ArrayList<String>()

    /** The encoding named by the XML declaration; UTF-8 until one is read. */
    private var encoding = Encoding.UTF8

    private var selfClosing = false
    private var pendingPop = false

    fun attribute(name: String): String? = attributes[name]

    private enum class Encoding {
        UTF8, LATIN1, CP1252, CP1256;

        companion object {
            /**
             * Case and surrounding spaces are ignored. A missing or unlisted name, such as
             * "utf-16", falls back to UTF8.
             */
            fun of(name: String?): Encoding = when (name?.trim()?.lowercase()) {
                "latin1", "latin-1", "iso-8859-1", "iso8859-1" -> LATIN1
                "windows-1252", "cp1252" -> CP1252
                "windows-1256", "cp1256" -> CP1256
                else -> UTF8
            }
        }
    }

    /**
     * Advances to the next event. START_TAG and END_TAG arrive as a matched pair for a
     * self-closing element, so a caller tracking depth never has to special case `<a />`.
     */
    fun next(): Event {
        // The pop of a closed element waits until the call after its END_TAG. That way depth and
        // the open stack still count the element while the caller handles its END_TAG, and depth
        // reads the same at both events of one element.
        if (pendingPop) {
            pendingPop = false
            open.removeAt(open.lastIndex)
            depth--
        }
        // readStartTag already pushed this self-closing element. This reports its END_TAG with
        // name still set to it, then pops it on the following call like any other end tag.
        if (selfClosing) {
            selfClosing = false
            event = Event.END_TAG
            pendingPop = true
            return event
        }
        while (true) {
            if (source.exhausted()) {
                // Ending with elements still open is an error. Ending with none, including a
                // document with no elements at all, gives END_DOCUMENT, and later calls keep
                // returning it.
                if (open.isNotEmpty()) throw XmlFormatException("Document ended inside <${open.last()}>")
                event = Event.END_DOCUMENT
                return event
            }
            if (peekByte() != '<'.code) {
                val content = readText()
                // Whitespace-only runs between tags are dropped, not reported as TEXT.
                if (content.isNotBlank()) {
                    text = content
                    event = Event.TEXT
                    return event
                }
                continue
            }
            source.skip(1)
            when (peekByte()) {
                '?'.code -> { // <?xml ...?> declaration, or another processing instruction
                    // The '?' is still unread, so a declaration comes back starting with "?xml".
                    val declaration = readUntil("?>")
                    if (declaration.startsWith("?xml")) {
                        // The new encoding applies only to bytes read after this point. The
                        // declaration itself was read with the encoding in force before it. Group
                        // 2 is the name; group 1 only makes the closing quote match the opening
                        // one.
                        encoding = Encoding.of(ENCODING.find(declaration)?.groupValues?.get(2))
                    }
                }
                '!'.code -> {
                    when {
                        startsWith("!--") -> {
                            source.skip(3)
                            skipUntil("-->")
                        }
                        // A CDATA section is reported as one text event.
                        startsWith("![CDATA[") -> {
                            source.skip(8)
                            // CDATA gets no entity expansion and is reported even when empty or
                            // blank, unlike ordinary text.
                            text = readUntil("]]>")
                            event = Event.TEXT
                            return event
                        }
                        else -> skipDeclaration() // <!DOCTYPE ...>, possibly with an internal subset
                    }
                }
                '/'.code -> {
                    source.skip(1)
                    val closing = readName()
                    skipWhitespace()
                    expect('>')
                    // An end tag must match the innermost open element. Any other nesting throws
                    // and is not repaired.
                    if (open.isNotEmpty() && open.last() == closing) {
                        name = closing
                        event = Event.END_TAG
                        pendingPop = true
                        return event
                    }
                    throw XmlFormatException("Unexpected </$closing>")
                }
                else -> {
                    readStartTag()
                    return event
                }
            }
        }
    }
    private fun readStartTag() {
        name = readName()
        if (name.isEmpty()) throw XmlFormatException("Empty tag name")
        attributes.clear()
        while (true) {
            skipWhitespace()
            when (peekByte()) {
                '>'.code -> { source.skip(1); break }
                '/'.code -> { source.skip(1); expect('>'); selfClosing = true; break }
                -1 -> throw XmlFormatException("Document ended inside <$name>")
                else -> {
                    val key = readName()
                    if (key.isEmpty()) throw XmlFormatException("Bad attribute in <$name>")
                    skipWhitespace()
                    expect('=')
                    skipWhitespace()
                    val quote = source.readByte().toInt()
                    if (quote != '"'.code && quote != '\''.code) throw XmlFormatException("Unquoted attribute in <$name>")
                    // A duplicate attribute name keeps the last value.
                    attributes[key] = expandEntities(readUntilByte(quote))
                }
            }
        }
        open.add(name)
        depth = open.size
        event = Event.START_TAG
    }
    /**
     * Reads character data up to the next `<`, applying the declared encoding and expanding entity
     * references.
     */
    private fun readText(): String {
        // Whole runs up to the next `<` are moved at once rather than byte by byte.
        val bytes = Buffer()
        // Raw bytes are gathered and decoded only once the whole run is read, so a multi-byte
        // character is never split between reads.
        while (!source.exhausted() && source.buffer[0] != '<'.code.toByte()) {
            val index = source.indexOf('<'.code.toByte())
            // With no '<' ahead, indexOf has already buffered the rest of the source, so
            // buffer.size is everything left.
            val count = if (index < 0) source.buffer.size else index
            // Only what still fits under the cap is kept and the rest of the run is skipped, so a
            // UTF-8 character cut at the cap decodes as U+FFFD.
            val keep = minOf(count, MAX_TEXT_BYTES - bytes.size)
            source.read(bytes, keep)
            source.skip(count - keep)
        }
        // Entities are expanded after charset decoding, so `&#x20AC;` yields U+20AC whatever
        // encoding was declared.
        return expandEntities(decodeBytes(bytes.readByteArray()))
    }
    private fun decodeBytes(bytes: ByteArray): String = when (encoding) {
        Encoding.UTF8 -> bytes.decodeToString()
        // Each byte is its own code point, e.g. 0xE9 becomes U+00E9.
        Encoding.LATIN1 -> StringBuilder(bytes.size).apply { for (b in bytes) append((b.toInt() and 0xFF).toChar()) }.toString()
        Encoding.CP1252 -> singleByte(bytes, CP1252_HIGH)
        Encoding.CP1256 -> singleByte(bytes, CP1256_HIGH)
    }

    private fun singleByte(bytes: ByteArray, high: String): String {
        val out = StringBuilder(bytes.size)
        for (b in bytes) {
            val value = b.toInt() and 0xFF
            // Bytes below 0x80 are ASCII in these code pages. For example, byte 0x9F reads
            // high[0x1F].
            out.append(if (value < 0x80) value.toChar() else high[value - 0x80])
        }
        return out.toString()
    }

    private fun read(count: Long): String =
        if (encoding == Encoding.UTF8) source.readUtf8(count) else decodeBytes(source.readByteArray(count))

    /** Expands `&amp;`, `&#65;` and `&#x41;`, and the named [entities] this reader was given. */
    private fun expandEntities(raw: String): String {
        if ('&' !in raw) return raw
        val out = StringBuilder(raw.length)
        var i = 0
        while (i < raw.length) {
            val c = raw[i]
            val end = if (c == '&') raw.indexOf(';', i) else -1
            // A reference must close with ';' within 12 characters of '&'. An unknown, too long or
            // out-of-range reference is copied literally, one character at a time.
            if (end in (i + 1)..(i + 12)) {
                val name = raw.substring(i + 1, end)
                val replacement = when {
                    name.startsWith("#x") || name.startsWith("#X") ->
                        name.substring(2).toIntOrNull(16)?.let { codePoint(it) }
                    name.startsWith("#") -> name.substring(1).toIntOrNull()?.let { codePoint(it) }
                    else -> XML_ENTITIES[name] ?: entities[name]
                }
                if (replacement != null) {
                    out.append(replacement)
                    i = end + 1
                    continue
                }
            }
            out.append(c)
            i++
        }
        return out.toString()
    }

    /**
     * The string for a character reference, as a Char or a surrogate pair -- never a raw Int,
     * which `StringBuilder.append` would read back as a decimal.
     */
    private fun codePoint(value: Int): String? = when {
        value in 0..0xFFFF -> value.toChar().toString()
        value in 0x10000..0x10FFFF -> {
            // Example: U+1F600 gives offset 0xF600, so the pair is 0xD800 + 0x3D = 0xD83D and
            // 0xDC00 + 0x200 = 0xDE00.
            val offset = value - 0x10000
            String(
                charArrayOf(
                    (0xD800 + (offset shr 10)).toChar(),
                    (0xDC00 + (offset and 0x3FF)).toChar(),
                )
            )
        }
        else -> null
    }

    private fun readName(): String {
        val out = StringBuilder()
        while (true) {
            val b = peekByte()
            // Names are decoded as UTF-8 whatever encoding was declared. End of input also ends
            // the name, so an empty name can come back and callers check for it.
            if (b < 0 || b == '>'.code || b == '/'.code || b == '='.code || b == ' '.code ||
                b == '\t'.code || b == '\n'.code || b == '\r'.code || b == '"'.code || b == '\''.code
            ) break
            // Names can carry multi-byte UTF-8 sequences, so they are read a code point at a time.
            out.append(codePointString(source.readUtf8CodePoint()))
        }
        return out.toString()
    }

    private fun codePointString(cp: Int): String = codePoint(cp).orEmpty()

    private fun skipWhitespace() {
        while (true) {
            when (peekByte()) {
                ' '.code, '\t'.code, '\n'.code, '\r'.code -> source.skip(1)
                else -> return
            }
        }
    }

    private fun expect(c: Char) {
        if (source.exhausted()) throw XmlFormatException("Document ended, expected '$c'")
        if (source.readByte().toInt() != c.code) throw XmlFormatException("Expected '$c'")
    }

    /**
     * Masked to 0..255, so a byte of 0x80 or above is never confused with -1 for end of input.
     */
    private fun peekByte(): Int = if (source.request(1)) source.buffer[0].toInt() and 0xFF else -1

    private fun startsWith(prefix: String): Boolean =
        source.rangeEquals(0, prefix.encodeUtf8())

    private fun skipUntil(terminator: String) { readUntil(terminator) }

    /** Returns the text before [terminator] and consumes the terminator. */
    private fun readUntil(terminator: String): String {
        val needle = terminator.encodeUtf8()
        val at = source.indexOf(needle)
        if (at < 0) throw XmlFormatException("Document ended, expected '$terminator'")
        val content = read(at)
        source.skip(needle.size.toLong())
        return content
    }

    private fun readUntilByte(b: Int): String {
        // Searching raw bytes for the quote also works for UTF-8, since bytes 0x22 and 0x27 never
        // occur inside a multi-byte sequence.
        val at = source.indexOf(b.toByte())
        if (at < 0) throw XmlFormatException("Document ended inside an attribute")
        val content = read(at)
        source.skip(1)
        return content
    }

    /** Skips a `<!...>` that is not a comment or CDATA, tracking an internal `[...]` subset. */
    private fun skipDeclaration() {
        // A '>' inside an internal `[...]` subset does not end the declaration; only one at
        // bracket depth zero or below does.
        var brackets = 0
        while (true) {
            if (source.exhausted()) throw XmlFormatException("Document ended inside a declaration")
            when (source.readByte().toInt()) {
                '['.code -> brackets++
                ']'.code -> brackets--
                '>'.code -> if (brackets <= 0) return
            }
        }
    }

    private companion object {
        /** Character data past this many bytes in one text node is dropped while still scanning to the next `<`. */
        const val MAX_TEXT_BYTES = 65_536L

        /**
         * Example: `encoding='ISO-8859-1'` matches with group 2 = ISO-8859-1.
         */
        val ENCODING = Regex("""encoding\s*=\s*(["'])([^"']+)\1""")

        val XML_ENTITIES = mapOf(
            "amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'",
        )

        // Windows-1252's 0x80..0xFF.
        const val CP1252_HIGH =
            "\u20ac\ufffd\u201a\u0192\u201e\u2026\u2020\u2021\u02c6\u2030\u0160\u2039\u0152\ufffd\u017d\ufffd\ufffd\u2018\u2019\u201c\u201d\u2022\u2013\u2014\u02dc\u2122\u0161\u203a\u0153\ufffd\u017e\u0178\u00a0\u00a1\u00a2\u00a3\u00a4\u00a5\u00a6\u00a7\u00a8\u00a9\u00aa\u00ab\u00ac\u00ad\u00ae\u00af\u00b0\u00b1\u00b2\u00b3\u00b4\u00b5\u00b6\u00b7\u00b8\u00b9\u00ba\u00bb\u00bc\u00bd\u00be\u00bf\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d7\u00d8\u00d9\u00da\u00db\u00dc\u00dd\u00de\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa\u00fb\u00fc\u00fd\u00fe\u00ff"

        // Windows-1256 (Arabic) 0x80..0xFF.
        const val CP1256_HIGH =
            "\u20ac\u067e\u201a\u0192\u201e\u2026\u2020\u2021\u02c6\u2030\u0679\u2039\u0152\u0686\u0698\u0688\u06af\u2018\u2019\u201c\u201d\u2022\u2013\u2014\u06a9\u2122\u0691\u203a\u0153\u200c\u200d\u06ba\u00a0\u060c\u00a2\u00a3\u00a4\u00a5\u00a6\u00a7\u00a8\u00a9\u06be\u00ab\u00ac\u00ad\u00ae\u00af\u00b0\u00b1\u00b2\u00b3\u00b4\u00b5\u00b6\u00b7\u00b8\u00b9\u061b\u00bb\u00bc\u00bd\u00be\u061f\u06c1\u0621\u0622\u0623\u0624\u0625\u0626\u0627\u0628\u0629\u062a\u062b\u062c\u062d\u062e\u062f\u0630\u0631\u0632\u0633\u0634\u0635\u0636\u00d7\u0637\u0638\u0639\u063a\u0640\u0641\u0642\u0643\u00e0\u0644\u00e2\u0645\u0646\u0647\u0648\u00e7\u00e8\u00e9\u00ea\u00eb\u0649\u064a\u00ee\u00ef\u064b\u064c\u064d\u064e\u00f4\u064f\u0650\u00f7\u0651\u00f9\u0652\u00fb\u00fc\u200e\u200f\u06d2"
    }
}
