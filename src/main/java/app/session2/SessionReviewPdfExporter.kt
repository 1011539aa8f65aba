package app.session2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.session.ApiConfig
import com.beltedex.shared.util.TokenRegistry
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Prints a session review's blocks ([StyledText], [GapMarker], [FigureBlock]) on A4 pages of a
 * [PdfDocument], text wrapped to the page and figures scaled to its width, and saves the file: to the
 * shared Downloads where the device offers them, else to the app's own files.
 */
object SessionReviewPdfExporter {
    private val http = OkHttpClient()

    suspend fun render(context: Context, document: PdfDocument, items: List<ReviewItem>) {
        renderBlocks(this, context, PdfPageCursor(document, items))
    }

    /** Fetches each figure once, then lays the blocks out page after page. */
    @JvmStatic
    suspend fun renderBlocks(exporter: SessionReviewPdfExporter, context: Context, cursor: PdfPageCursor) {
        val figures = LinkedHashMap<String, Bitmap?>()
        for (item in cursor.items) {
            if (item is FigureBlock && item.url !in figures) figures[item.url] = exporter.loadFigure(context, item.url)
        }
        val blocks = cursor.items.iterator()
        while (blocks.hasNext()) {
            when (val item = blocks.next()) {
                is StyledText -> cursor.text(item.text, item.style, item.indented)
                is GapMarker -> cursor.gap(item.points.toFloat())
                is FigureBlock -> cursor.figure(figures[item.url], item.caption)
            }
        }
        cursor.finish()
    }

    /** The image at [url] (relative to the backend where it names no host), or null when it can't be had. */
    suspend fun loadFigure(context: Context, url: String): Bitmap? = withContext(Dispatchers.IO) {
        val absolute = if (url.startsWith("http")) url else ApiConfig.baseUrl.trimEnd('/') + "/" + url.trimStart('/')
        runCatching {
            val request = Request.Builder().url(absolute)
                .apply { TokenRegistry.accessToken.takeIf { it.isNotBlank() }?.let { header("Authorization", "Bearer $it") } }
                .build()
            http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) null else response.body?.byteStream()?.let(BitmapFactory::decodeStream)
            }
        }.getOrNull()
    }

    /** Writes [document] as [fileName]: into Downloads (Android 10 and later), else into the app's cache for sharing. */
    fun save(context: Context, document: PdfDocument, fileName: String): SavedResult {
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            val out = uri?.let { resolver.openOutputStream(it) }
            if (uri != null && out != null) {
                out.use { document.writeTo(it) }
                return SavedResult(fileName, uri, inDownloads = true)
            }
        }
        val file = File(File(context.cacheDir, "exports").apply { mkdirs() }, fileName)
        file.outputStream().use { document.writeTo(it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        return SavedResult(fileName, uri, inDownloads = false)
    }
}

/** Where the next block goes: the open page of [document] and the height used on it, in points. */
class PdfPageCursor(private val document: PdfDocument, val items: List<ReviewItem>) {
    private val width = 595
    private val height = 842
    private val margin = 48f
    private var page: PdfDocument.Page? = null
    private var pages = 0
    private var y = margin

    private fun canvas(): Canvas = (page ?: document.startPage(PdfDocument.PageInfo.Builder(width, height, ++pages).create())
        .also { page = it; y = margin }).canvas

    /** Closes the page when [needed] points don't fit under what it holds. */
    private fun room(needed: Float) {
        if (page != null && y + needed > height - margin) {
            document.finishPage(page)
            page = null
        }
    }

    fun gap(points: Float) {
        y += points
    }

    fun text(text: String, style: BlockStyle, indented: Boolean) {
        val paint = paintFor(style)
        val left = margin + if (indented) 14f else 0f
        val lineHeight = paint.fontSpacing
        for (line in wrap(text, paint, width - margin - left)) {
            room(lineHeight)
            val canvas = canvas()
            y += lineHeight
            canvas.drawText(line, left, y - paint.descent(), paint)
        }
        y += lineHeight * 0.25f
    }

    fun figure(bitmap: Bitmap?, caption: String?) {
        if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
            val scale = minOf((width - 2 * margin) / bitmap.width, (height - 2 * margin) / bitmap.height, 1f)
            val drawWidth = bitmap.width * scale
            val drawHeight = bitmap.height * scale
            room(drawHeight)
            val canvas = canvas()
            canvas.drawBitmap(bitmap, null, RectF(margin, y, margin + drawWidth, y + drawHeight), null)
            y += drawHeight + 4f
        }
        if (!caption.isNullOrBlank()) text(caption, BlockStyle.SUB, false)
    }

    /** Closes the last page; an export with no blocks still gets one page. */
    fun finish() {
        canvas()
        document.finishPage(page)
        page = null
    }

    private fun paintFor(style: BlockStyle) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = when (style) {
            BlockStyle.TITLE -> 20f
            BlockStyle.SECTION -> 15f
            BlockStyle.SUBHEAD -> 13f
            BlockStyle.META, BlockStyle.SUB -> 10f
            BlockStyle.BODY, BlockStyle.BODY_STRONG -> 11.5f
        }
        typeface = if (style == BlockStyle.TITLE || style == BlockStyle.SECTION || style == BlockStyle.SUBHEAD || style == BlockStyle.BODY_STRONG) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        color = if (style == BlockStyle.META || style == BlockStyle.SUB) 0xFF555555.toInt() else 0xFF111111.toInt()
    }

    /** [text] broken at spaces into lines no wider than [maxWidth] (a word longer than a line is cut). */
    private fun wrap(text: String, paint: Paint, maxWidth: Float): List<String> {
        val lines = mutableListOf<String>()
        for (paragraph in text.split('\n')) {
            var line = ""
            for (word in paragraph.split(' ')) {
                val candidate = if (line.isEmpty()) word else "$line $word"
                if (paint.measureText(candidate) <= maxWidth || line.isEmpty() && paint.breakText(word, true, maxWidth, null) >= word.length) {
                    line = candidate
                    continue
                }
                if (line.isNotEmpty()) lines += line
                var rest = word
                while (paint.measureText(rest) > maxWidth) {
                    val fit = paint.breakText(rest, true, maxWidth, null).coerceAtLeast(1)
                    lines += rest.take(fit)
                    rest = rest.drop(fit)
                }
                line = rest
            }
            lines += line
        }
        return lines
    }
}
