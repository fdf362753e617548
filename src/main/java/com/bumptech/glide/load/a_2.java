/*
 * Finds an image's orientation or type by offering one source to each parser in a raw list, in
 * list order, and stopping at the first definite answer. The public methods turn a file-descriptor
 * rewinder, an InputStream or a ByteBuffer into an f_2 or g callback. The private loops c and g
 * then run that callback on each parser. Each callback puts the source back after an attempt, even
 * when the parser throws, so the next parser sees the same starting bytes. Orientation uses -1 for
 * "no answer" and type uses UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import options.ParserOptions;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {
    /**
     * Per-parser callbacks: f_2 yields an orientation or -1, and g yields an ImageType or UNKNOWN,
     * so one loop can serve every kind of source.
     */
    private interface f_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }
    private interface g {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    public static int a(
            List list,
            final ParcelFileDescriptorRewinder rewinder,
            final ParserOptions options
    ) throws IOException {
        return c(
                list,
                new f_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        // Each parser gets a new FileInputStream on the descriptor returned by
                        // rewinder.a(), buffered with the given options and closed in the finally
                        // block.
                        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                        try {
                            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), options);
                            return parser.getOrientation(recyclableBufferedInputStream, options);
                        } finally {
                            if (recyclableBufferedInputStream != null) {
                                try {
                                    // An IOException from close is swallowed so it cannot replace
                                    // the parser's result or its own exception.
                                    recyclableBufferedInputStream.close();
                                } catch (IOException ignored) {}
                            }
                            // Runs after every attempt, whether the parse returned or threw; the
                            // returned value is discarded.
                            rewinder.a();
                        }
                    }
                }
        );
    }

    public static int b(
            List list,
            InputStream stream,
            ParserOptions options
    ) throws IOException {
        // A null stream returns -1 at once, without asking any parser.
        if (stream == null) {
            return -1;
        }
        if (!stream.markSupported()) {
            // Streams without mark support are wrapped, because each attempt must be able to reset
            // to the mark.
            stream = new RecyclableBufferedInputStream(stream, options);
        }
        final InputStream markedStream = stream;
        // Each parser reads from the start, so the stream is reset after every attempt
        markedStream.mark(5 * 1024 * 1024);
        return c(
                list,
                new f_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(markedStream, options);
                        } finally {
                            // In a finally block so the next parser starts at the mark even after
                            // an exception; if reset itself throws, that exception leaves b. Under
                            // the InputStream contract, a reset may fail once more than the
                            // 5,242,880-byte mark limit has been read.
                            markedStream.reset();
                        }
                    }
                }
        );
    }

    private static int c(
            List parsers,
            f_2 callback
    ) throws IOException {
        // The first result other than -1 wins and later parsers are never called. For example,
        // with [P1, P2], P1 returning -1 and P2 returning 6, the result is 6. An empty list gives
        // -1, and an exception from any parser ends the loop.
        int order = parsers.size();
        for (int i = 0; i < order; ++i) {
            // The list is raw, so an element that is not an ImageHeaderParser fails here with
            // ClassCastException.
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            int orientation = callback.a(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType d(
            List list,
            final ParcelFileDescriptorRewinder rewinder,
            final ParserOptions options
    ) throws IOException {
        return g(
                list,
                new g() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                        ImageHeaderParser.ImageType imageType = null;
                        try {
                            // Works like the orientation path above, but getType receives only the
                            // stream and not the options.
                            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), options);
                            imageType = parser.getType(recyclableBufferedInputStream);
                            return imageType;
                        } finally {
                            if (recyclableBufferedInputStream != null) {
                                try {
                                    recyclableBufferedInputStream.close();
                                } catch (IOException ignored) {}
                            }
                            rewinder.a();
                        }
                    }
                }
        );
    }

    public static ImageHeaderParser.ImageType e(
            List list,
            InputStream stream,
            ParserOptions options
    ) throws IOException {
        // A null stream maps to UNKNOWN, matching the "no answer" value of the type loop.
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, options);
        }
        final InputStream markedStream = stream;
        // Same 5,242,880-byte mark limit as the orientation path; reset after each parser.
        markedStream.mark(5 * 1024 * 1024);
        return g(
                list,
                new g() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(markedStream);
                        } finally {
                            markedStream.reset();
                        }
                    }
                }
        );
    }

    public static ImageHeaderParser.ImageType f(List list, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final ByteBuffer squeezedBuffer = buffer;
        // The saved position is where the buffer stood when f was called, not necessarily 0; only
        // the position is restored, not the limit.
        final int startPosition = buffer.position();
        return g(
                list,
                new g() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        try {
                            return parser.getType(squeezedBuffer);
                        } finally {
                            squeezedBuffer.position(startPosition);
                        }
                    }
                }
        );
    }

    private static ImageHeaderParser.ImageType g(
            List parsers,
            g callback
    ) throws IOException {
        int order = parsers.size();
        for (int i = 0; i < order; ++i) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            ImageHeaderParser.ImageType type = callback.a(parser);
            // A parser that returns null is not UNKNOWN, so that null becomes the result.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
