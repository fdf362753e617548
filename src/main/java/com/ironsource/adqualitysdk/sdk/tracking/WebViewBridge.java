/*
 * Provides entry points that each take a positional argument List, read typed entries with
 * TypedLists.getArg, and either install hooks or build callback objects that feed events back into
 * a FunctionExecutor. The builders take the executor at index 0 and an extra-values list at index
 * 1. When fired, the callbacks they build call the executor with [callback, event objects...,
 * extra] through argsWith. Attach methods such as attachClick and attachPrepared install a
 * callback with ListenerAttacher. They wrap it in a forwarder that moves it onto
 * DecodeState.TaskExecutor unless the flag at index 2 is true. Every builder except deferred
 * reports a construction failure through DecodeState.ErrorReporter and returns null.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class WebViewBridge extends TypedLists {
   static int phase;
   static int turn = 1;
   private static char[] charTable = {};
   private static long charKey = 8163304008932804661L;
   private static long paddedKey = -3112093523340093020L;

   /**
    * Returns a new ArrayList with the leading values first and the items of list after them. A
    * null list yields only the leading values. Example: leading {x, y} and list [a] give [x, y,
    * a]. Because the result is a fresh list, callers may change it without affecting list.
    */
   static List mergeArgs(List list, Object... leading) {
      List merged = new ArrayList<>(Arrays.asList(leading));
      if (list != null) {
         turn = (phase + 93) % 128;
         merged.addAll(list);
         phase = (turn + 11) % 128;
      }
      return merged;
   }

   /**
    * Registers the Task2 at index 0 with the FrameDispatcher singleton. Such tasks are typically
    * the DeferredCallback objects returned by deferred, and removeTask undoes the registration.
    */
   public static Object addTask(List list) {
      phase = (turn + 83) % 128;
      DecodeState.Task2 task = (DecodeState.Task2) TypedLists.getArg(list, 0, DecodeState.Task2.class);
      DecodeState.FrameDispatcher.getInstance().addListener(task);
      int next = phase + 45;
      turn = next % 128;
      if (next % 2 == 0) {
         int trap = 56 / 0;
      }
      return null;
   }

   /**
    * Reads an optional Boolean flag. The result is false when the list has index or fewer entries,
    * or when the value is false. Example: a list of size 2 asked for index 2 gives false without
    * reading anything.
    */
   private static boolean isFlagSet(List list, int index) {
      if (list.size() > index) {
         int next = phase + 3;
         turn = next % 128;
         int parity = next % 2;
         boolean flag = (Boolean) TypedLists.getArg(list, index, Boolean.class);
         if (parity == 0) {
            int trap = 12 / 0;
            if (!flag) {
               return false;
            }
         } else if (!flag) {
            return false;
         }
         turn = (phase + 83) % 128;
         return true;
      }
      return false;
   }

   /**
    * Unregisters the Task2 at index 0 from the FrameDispatcher singleton. It must be the same
    * object that was passed to addTask.
    */
   public static Object removeTask(List list) {
      phase = (turn + 59) % 128;
      DecodeState.Task2 task = (DecodeState.Task2) TypedLists.getArg(list, 0, DecodeState.Task2.class);
      DecodeState.FrameDispatcher.getInstance().removeListener(task);
      int next = phase + 63;
      turn = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return null;
   }

   // Decodes length chars from the char table starting at offset.
   private static String decode(char key, int offset, int length) {
      // The counter is a static field of CharDecodeLock, so the lock is held for the whole loop to
      // keep concurrent calls from sharing it.
      synchronized (DecodeState.CharDecodeLock.lock) {
         char[] out = new char[length];
         DecodeState.CharDecodeLock.counter = 0;
         while (true) {
            int index = DecodeState.CharDecodeLock.counter;
            if (index >= length) {
               return new String(out);
            }
            out[index] = (char) (int) (charTable[offset + index] ^ index * charKey ^ key);
            index++;
            DecodeState.CharDecodeLock.counter = index;
         }
      }
   }

   /**
    * The single helper every listener and callback here uses to build executor arguments. It
    * delegates to mergeArgs, so the list returned is always a new one.
    */
   static List argsWith(List list, Object[] leading) {
      int next = turn + 65;
      phase = next % 128;
      if (next % 2 != 0) {
         mergeArgs(list, leading);
         throw null;
      }
      List merged = mergeArgs(list, leading);
      turn = (phase + 83) % 128;
      return merged;
   }

   // Decodes a string whose first four chars serve as the key prefix.
   private static String decodePadded(String s, int length) {
      char[] input = s != null ? s.toCharArray() : null;
      // The same PaddedDecodeState lock and cursors are used by AttachStateListener.decodePadded,
      // so both routines run one at a time.
      synchronized (DecodeState.PaddedDecodeState.lock) {
         char[] out = DecodeState.PaddedDecodeState.permuteChars(paddedKey, input, length);
         DecodeState.PaddedDecodeState.cursorA = 4;
         while (true) {
            int cursor = DecodeState.PaddedDecodeState.cursorA;
            if (cursor >= out.length) {
               return new String(out, 4, out.length - 4);
            }
            cursor -= 4;
            DecodeState.PaddedDecodeState.cursorB = cursor;
            int pos = DecodeState.PaddedDecodeState.cursorA;
            out[pos] = (char) (int) (out[pos] ^ out[pos % 4] ^ DecodeState.PaddedDecodeState.cursorB * paddedKey);
            DecodeState.PaddedDecodeState.cursorA++;
         }
      }
   }

   /**
    * Returns the WebChromeClient that DecodeState.WebViewHooks reports for the WebView at index 0.
    */
   public static WebChromeClient chromeClientFor(List list) {
      turn = (phase + 35) % 128;
      WebChromeClient client = DecodeState.WebViewHooks.getChromeClient((WebView) TypedLists.getArg(list, 0, WebView.class));
      turn = (phase + 29) % 128;
      return client;
   }

   /**
    * Returns the WebViewClient that DecodeState.WebViewHooks reports for a WebView taken from the
    * list.
    */
   public static WebViewClient clientFor(List list) {
      int next = turn + 35;
      phase = next % 128;
      return DecodeState.WebViewHooks.getClient((WebView) TypedLists.getArg(list, next % 2 != 0 ? 1 : 0, WebView.class));
   }

   /**
    * Installs the client hook on the WebViewMonitor at index 0, typically one obtained from
    * webViewMonitor.
    */
   public static Object attachClient(List list) {
      phase = (turn + 41) % 128;
      ((DecodeState.WebViewMonitor) TypedLists.getArg(list, 0, DecodeState.WebViewMonitor.class)).attachClient();
      phase = (turn + 93) % 128;
      return null;
   }

   /**
    * Obtains a monitor from DecodeState.WebViewMonitor.getInstance for a WebView taken from the
    * list, together with a decoded name.
    */
   public static DecodeState.WebViewMonitor webViewMonitor(List list) {
      int next = phase + 79;
      turn = next % 128;
      WebView view;
      String name;
      if (next % 2 == 0) {
         view = (WebView) TypedLists.getArg(list, 1, WebView.class);
         name = decodePadded("", 1 - ImageFormat.getBitsPerPixel(1));
      } else {
         view = (WebView) TypedLists.getArg(list, 0, WebView.class);
         name = decodePadded("", ImageFormat.getBitsPerPixel(0) + 1);
      }
      DecodeState.WebViewMonitor monitor = DecodeState.WebViewMonitor.getInstance(view, name.intern());
      int after = turn + 5;
      phase = after % 128;
      if (after % 2 != 0) {
         int trap = 71 / 0;
      }
      return monitor;
   }

   /**
    * Installs the WebChromeClient hook on a WebViewMonitor taken from the list; attachClient is
    * the counterpart for the WebViewClient.
    */
   public static Object attachChromeHook(List list) {
      int next = phase + 117;
      turn = next % 128;
      ((DecodeState.WebViewMonitor) TypedLists.getArg(list, next % 2 == 0 ? 1 : 0, DecodeState.WebViewMonitor.class)).attachChromeClientHook();
      return null;
   }

   /**
    * Returns getValue() from the ValueSource at index 0, or null when that argument is null.
    * Proxies built by proxyFor are treated as ValueSource objects, so this can read from them.
    */
   public static Object readValue(List list) {
      DecodeState.ValueSource source = (DecodeState.ValueSource) TypedLists.getArg(list, 0, DecodeState.ValueSource.class);
      if (source != null) {
         turn = (phase + 59) % 128;
         return source.getValue();
      }
      int next = phase + 91;
      turn = next % 128;
      if (next % 2 == 0) {
         int trap = 75 / 0;
      }
      return null;
   }

   /**
    * Delegates to ProxyFactory.isValid for whatever object is at index 0.
    */
   public static boolean isValid(List list) {
      int next = turn + 107;
      phase = next % 128;
      int parity = next % 2;
      return ProxyFactory.isValid(TypedLists.getArg(list, 0, Object.class));
   }

   /**
    * Returns the View's current touch listener as ListenerAttacher reports it.
    */
   public static View.OnTouchListener touchListenerFor(List list) {
      int next = phase + 63;
      turn = next % 128;
      return ListenerAttacher.getTouchListener((View) TypedLists.getArg(list, next % 2 == 0 ? 1 : 0, View.class));
   }

   /**
    * Returns the View's current click listener as ListenerAttacher reports it.
    */
   public static View.OnClickListener clickListenerFor(List list) {
      int next = phase + 111;
      turn = next % 128;
      View.OnClickListener listener = ListenerAttacher.getClickListener((View) TypedLists.getArg(list, next % 2 == 0 ? 1 : 0, View.class));
      int after = turn + 95;
      phase = after % 128;
      if (after % 2 != 0) {
         throw null;
      }
      return listener;
   }

   /**
    * Builds a click callback. When it fires, it calls the executor at index 0 with [callback,
    * source, view, ...extra]; extra is the list at index 1. The callback is returned and not
    * installed here; attachClick does that.
    */
   public final Object clickHandler(BridgeHost host, List list, DecodeState.Callback2 callback) {
      ViewClickListener.ClickCallback handler;
      try {
         FunctionExecutor executor = (FunctionExecutor) TypedLists.getArg(list, 0, FunctionExecutor.class);
         List extra = TypedLists.getListArg(list, 1);
         handler = new ViewClickListener.ClickCallback() {
            @Override
            public final void handle(ViewClickListener source, View view) {
               executor.invoke(callback, host, WebViewBridge.argsWith(extra, new Object[]{this, source, view}));
            }
         };
      } catch (Exception error) {
         String tag = host.getTag();
         char key = (char) View.MeasureSpec.getSize(0);
         long threadTime = SystemClock.currentThreadTimeMillis();
         DecodeState.ErrorReporter.report(tag,
               decode(key, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1,
               View.MeasureSpec.getSize(0) + 34).intern(), error);
         return null;
      }
      phase = (turn + 23) % 128;
      return handler;
   }

   /**
    * Builds a proxy of the interface type at index 0 that delegates to the target at index 1.
    * Index 2 is an optional wrap flag (default false). Index 3 is an optional event prefix
    * (default the type's simple name). Every invocation is then sent to host.getDispatcher() as an
    * event named prefix, a decoded separator and the method name.
    */
   public final Object proxyFor(BridgeHost host, List list) {
      phase = (turn + 59) % 128;
      boolean wrapArgs = false;
      Class type = (Class) TypedLists.getArg(list, 0, Class.class);
      Object target = TypedLists.getArg(list, 1, Object.class);
      if (list.size() > 2) {
         int next = phase + 23;
         turn = next % 128;
         wrapArgs = next % 2 == 0 ? ((Boolean) TypedLists.getArg(list, 2, Boolean.class)).booleanValue()
               : ((Boolean) TypedLists.getArg(list, 2, Boolean.class)).booleanValue();
      }
      // With a list of size 3 the prefix falls back to type.getSimpleName(), for example
      // "Runnable" for Runnable.class.
      String prefix = list.size() > 3 ? (String) TypedLists.getArg(list, 3, String.class) : type.getSimpleName();
      // Copied into an effectively final local so the anonymous listener below can capture it.
      boolean wrap = wrapArgs;
      return ProxyFactory.create(type, target, new ProxyFactory.InvocationListener() {
         private static char k0 = '\u7cf1';
         private static char k1 = '\u93bc';
         private static char k2 = '\ubaa2';
         private static char k3 = '\ub866';
         private static int phase;
         private static int turn = 1;

         // Decodes the string two chars at a time with sixteen rounds per block.
         private static String decodeBlocks(String s, int length) {
            // Input is read in pairs, so its length must be even. Only the first length chars of
            // the result are returned.
            char[] input = s != null ? s.toCharArray() : null;
            synchronized (DecodeState.BlockDecodeState.lock) {
               char[] out = new char[input.length];
               DecodeState.BlockDecodeState.counter = 0;
               char[] block = new char[2];
               while (true) {
                  int index = DecodeState.BlockDecodeState.counter;
                  if (index >= input.length) {
                     return new String(out, 0, length);
                  }
                  block[0] = input[index];
                  index++;
                  block[1] = input[index];
                  int sum = 58224;
                  // Each block runs sixteen rounds, and sum is lowered by a fixed step each round.
                  // The final values of the pair are written to out.
                  for (int round = 0; round < 16; round++) {
                     char right = block[1];
                     char left = block[0];
                     char nextRight = (char) (right - (left + sum ^ (left << 4) + k2 ^ (left >>> 5) + k3));
                     block[1] = nextRight;
                     int mix = nextRight + sum ^ (nextRight << 4) + k0;
                     block[0] = (char) (left - ((nextRight >>> 5) + k1 ^ mix));
                     sum -= 40503;
                  }
                  int pos = DecodeState.BlockDecodeState.counter;
                  out[pos] = block[0];
                  out[pos + 1] = block[1];
                  DecodeState.BlockDecodeState.counter = pos + 2;
               }
            }
         }

         @Override
         public final void onInvoke(Object proxy, Method method, Object[] arguments) {
            int next = phase + 35;
            turn = next % 128;
            Exception failure;
            handled:
            {
               if (next % 2 != 0) {
                  // A null method skips dispatch, so no event is sent.
                  if (method != null) {
                     try {
                        String event = new StringBuilder().append(prefix)
                              .append(decodeBlocks("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16))
                              .intern()).append(method.getName()).toString();
                        DecodeState.ValueSource source = (DecodeState.ValueSource) proxy;
                        // Example: a call run() with null arguments gives [proxy]. A call
                        // accept(x) gives [proxy, x].
                        List args = WebViewBridge.argsWith(arguments != null ? Arrays.asList(arguments) : new ArrayList<>(),
                              new Object[]{source});
                        List wrapped = new ArrayList<>();
                        // With wrap true the whole list becomes the single element of a new list,
                        // for example [[proxy, x]].
                        if (wrap) {
                           wrapped.add(args);
                           args = wrapped;
                        }
                        host.getDispatcher().dispatch(event, args);
                     } catch (Exception error) {
                        failure = error;
                        break handled;
                     }
                  }
                  int after = turn + 53;
                  phase = after % 128;
                  if (after % 2 != 0) {
                     int trap = 19 / 0;
                  }
                  return;
               }
               try {
                  throw null;
               } catch (Exception error) {
                  failure = error;
               }
            }
            // The message combines decoded text, the method name, more decoded text, the prefix
            // and a final decoded part.
            DecodeState.ErrorReporter.report(host.getTag(),
                  new StringBuilder()
                  .append(decodeBlocks("", 15 - ExpandableListView.getPackedPositionType(0L)).intern())
                  .append(method.getName())
                  .append(decodeBlocks("", 10 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())
                  .append(prefix)
                  .append(decodeBlocks("", 9 - TextUtils.getTrimmedLength("")).intern()).toString(), failure);
         }
      });
   }

   /**
    * Builds a prepare callback that, when fired, calls the executor with [callback, source,
    * player, ...extra]. The callback is returned for attachPrepared to install.
    */
   public final Object prepareHandler(BridgeHost host, List list, DecodeState.Callback2 callback) {
      MediaPrepareListener.PrepareCallback handler;
      try {
         FunctionExecutor executor = (FunctionExecutor) TypedLists.getArg(list, 0, FunctionExecutor.class);
         List extra = TypedLists.getListArg(list, 1);
         handler = new MediaPrepareListener.PrepareCallback() {
            @Override
            public final void handle(MediaPrepareListener source, MediaPlayer player) {
               executor.invoke(callback, host, WebViewBridge.argsWith(extra, new Object[]{this, source, player}));
            }
         };
      } catch (Exception error) {
         DecodeState.ErrorReporter.report(host.getTag(),
               decodePadded("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern(), error);
         return null;
      }
      turn = (phase + 29) % 128;
      return handler;
   }

   /**
    * Installs the touch callback at index 1 on the View at index 0. When the flag at index 2 is
    * false, the callback is wrapped in TouchEventForwarder, which runs it on TaskExecutor and
    * returns false at once.
    */
   public final Object attachTouch(List list) {
      phase = (turn + 41) % 128;
      View view = (View) TypedLists.getArg(list, 0, View.class);
      TouchHandler.TouchCallback touchCallback = (TouchHandler.TouchCallback) TypedLists.getArg(list, 1, TouchHandler.TouchCallback.class);
      if (isFlagSet(list, 2)) {
         int next = phase + 113;
         turn = next % 128;
         if (next % 2 == 0) {
            ListenerAttacher.wrapTouchListener(view, touchCallback);
            int trap = 95 / 0;
         } else {
            ListenerAttacher.wrapTouchListener(view, touchCallback);
         }
      } else {
         ListenerAttacher.wrapTouchListener(view, new TouchEventForwarder(touchCallback));
      }
      int next = phase + 35;
      turn = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return null;
   }

   /**
    * Unlike the other builders, this callback returns a result: the executor's result converted
    * with toBoolean.
    */
   public final Object infoHandler(BridgeHost host, List list, DecodeState.Callback2 callback) {
      MediaInfoListener.InfoCallback handler;
      try {
         FunctionExecutor executor = (FunctionExecutor) TypedLists.getArg(list, 0, FunctionExecutor.class);
         List extra = TypedLists.getListArg(list, 1);
         handler = new MediaInfoListener.InfoCallback() {
            @Override
            public final boolean handle(MediaInfoListener source, MediaPlayer player, int what, int detail) {
               return executor.invoke(callback, host, WebViewBridge.argsWith(extra, new Object[]{this, source, player, what, detail})).toBoolean();
            }
         };
      } catch (Exception error) {
         DecodeState.ErrorReporter.report(host.getTag(),
               decode((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
               android.os.Process.getGidForName("") + 69, 39 - TextUtils.lastIndexOf("", '0', 0)).intern(), error);
         return null;
      }
      int next = phase + 71;
      turn = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return handler;
   }

   /**
    * Installs the click callback at index 1 on the View at index 0. When the flag at index 2 is
    * true the callback runs directly; otherwise ViewEventForwarder defers it to TaskExecutor.
    */
   public final Object attachClick(List list) {
      turn = (phase + 49) % 128;
      View view = (View) TypedLists.getArg(list, 0, View.class);
      ViewClickListener.ClickCallback clickCallback = (ViewClickListener.ClickCallback) TypedLists.getArg(list, 1, ViewClickListener.ClickCallback.class);
      if (isFlagSet(list, 2)) {
         phase = (turn + 11) % 128;
         ListenerAttacher.wrapClickListener(view, clickCallback);
         phase = (turn + 17) % 128;
      } else {
         ListenerAttacher.wrapClickListener(view, new ViewEventForwarder(clickCallback));
         turn = (phase + 107) % 128;
      }
      return null;
   }

   /**
    * Builds a touch callback whose boolean result is the executor's result converted with
    * toBoolean. The arguments are [callback, source, view, event, ...extra].
    */
   public final Object touchHandler(BridgeHost host, List list, DecodeState.Callback2 callback) {
      TouchHandler.TouchCallback handler;
      try {
         FunctionExecutor executor = (FunctionExecutor) TypedLists.getArg(list, 0, FunctionExecutor.class);
         List extra = TypedLists.getListArg(list, 1);
         handler = new TouchHandler.TouchCallback() {
            @Override
            public final boolean handleTouch(TouchHandler source, View view, MotionEvent event) {
               return executor.invoke(callback, host, WebViewBridge.argsWith(extra, new Object[]{this, source, view, event})).toBoolean();
            }
         };
      } catch (Exception error) {
         String tag = host.getTag();
         char key = (char) (39702 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
         long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         DecodeState.ErrorReporter.report(tag,
               decode(key, 35 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
               (byte) KeyEvent.getModifierMetaStateMask() + 35).intern(), error);
         return null;
      }
      turn = (phase + 3) % 128;
      return handler;
   }

   /**
    * Builds a LayoutChangeListener. The flag at index 2 makes it call the executor inline, and
    * false defers each call to TaskExecutor. The listener is returned, not added to a View here.
    */
   public final Object layoutListener(BridgeHost host, List list, DecodeState.Callback2 callback) {
      LayoutChangeListener listener;
      try {
         FunctionExecutor executor = (FunctionExecutor) TypedLists.getArg(list, 0, FunctionExecutor.class);
         List extra = TypedLists.getListArg(list, 1);
         boolean inline = isFlagSet(list, 2);
         listener = new LayoutChangeListener(this, extra, inline, executor, callback, host);
      } catch (Exception error) {
         String tag = host.getTag();
         long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
         long uptime = SystemClock.uptimeMillis();
         long cpuTime = android.os.Process.getElapsedCpuTime();
         DecodeState.ErrorReporter.report(tag,
               decode((char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1),
               (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 153,
               (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 36).intern(), error);
         return null;
      }
      phase = (turn + 75) % 128;
      return listener;
   }

   /**
    * Installs the prepare callback at index 1 on the MediaPlayer at index 0. PlayerEventForwarder
    * is added when the flag at index 2 is false.
    */
   public final Object attachPrepared(List list) {
      turn = (phase + 9) % 128;
      MediaPlayer player = (MediaPlayer) TypedLists.getArg(list, 0, MediaPlayer.class);
      MediaPrepareListener.PrepareCallback prepareCallback = (MediaPrepareListener.PrepareCallback) TypedLists.getArg(list, 1, MediaPrepareListener.PrepareCallback.class);
      if (!isFlagSet(list, 2)) {
         ListenerAttacher.wrapPreparedListener(player, new PlayerEventForwarder(prepareCallback));
      } else {
         ListenerAttacher.wrapPreparedListener(player, prepareCallback);
         phase = (turn + 27) % 128;
      }
      return null;
   }

   /**
    * Builds a ReceiverListener with the executor, extra list and inline flag. Registering it for
    * broadcasts is left to the caller.
    */
   public final Object receiver(BridgeHost host, List list, DecodeState.Callback2 callback) {
      ReceiverListener listener;
      try {
         FunctionExecutor executor = (FunctionExecutor) TypedLists.getArg(list, 0, FunctionExecutor.class);
         List extra = TypedLists.getListArg(list, 1);
         boolean inline = isFlagSet(list, 2);
         listener = new ReceiverListener(this, inline, executor, callback, host, extra);
      } catch (Exception error) {
         DecodeState.ErrorReporter.report(host.getTag(),
               decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.lastIndexOf("", '0', 0) + 192,
               (ViewConfiguration.getFadingEdgeLength() >> 16) + 32).intern(), error);
         return null;
      }
      phase = (turn + 95) % 128;
      return listener;
   }

   /**
    * Installs a seek-complete callback on a MediaPlayer. When the flag is not set,
    * RendererEventForwarder wraps it so it runs on TaskExecutor.
    */
   public final Object attachSeek(List list) {
      int next = phase + 85;
      turn = next % 128;
      MediaPlayer player;
      MediaSeekListener.SeekCallback seekCallback;
      if (next % 2 == 0) {
         player = (MediaPlayer) TypedLists.getArg(list, 1, MediaPlayer.class);
         seekCallback = (MediaSeekListener.SeekCallback) TypedLists.getArg(list, 0, MediaSeekListener.SeekCallback.class);
         if (isFlagSet(list, 5)) {
            ListenerAttacher.wrapSeekCompleteListener(player, seekCallback);
            return null;
         }
      } else {
         player = (MediaPlayer) TypedLists.getArg(list, 0, MediaPlayer.class);
         seekCallback = (MediaSeekListener.SeekCallback) TypedLists.getArg(list, 1, MediaSeekListener.SeekCallback.class);
         if (isFlagSet(list, 2)) {
            ListenerAttacher.wrapSeekCompleteListener(player, seekCallback);
            return null;
         }
      }
      ListenerAttacher.wrapSeekCompleteListener(player, new RendererEventForwarder(seekCallback));
      phase = (turn + 119) % 128;
      return null;
   }

   /**
    * Builds a seek-complete callback that, when fired, calls the executor with [callback, source,
    * player, ...extra].
    */
   public final Object seekHandler(BridgeHost host, List list, DecodeState.Callback2 callback) {
      MediaSeekListener.SeekCallback handler;
      try {
         FunctionExecutor executor = (FunctionExecutor) TypedLists.getArg(list, 0, FunctionExecutor.class);
         List extra = TypedLists.getListArg(list, 1);
         handler = new MediaSeekListener.SeekCallback() {
            @Override
            public final void handle(MediaSeekListener source, MediaPlayer player) {
               executor.invoke(callback, host, WebViewBridge.argsWith(extra, new Object[]{this, source, player}));
            }
         };
      } catch (Exception error) {
         String tag = host.getTag();
         long threadTime = SystemClock.currentThreadTimeMillis();
         DecodeState.ErrorReporter.report(tag,
               decodePadded("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1).intern(), error);
         return null;
      }
      int next = phase + 89;
      turn = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return handler;
   }

   /**
    * Installs an info callback on a MediaPlayer. When the flag is not set, ErrorEventForwarder
    * wraps it so it runs on TaskExecutor and returns false at once.
    */
   public final Object attachInfo(List list) {
      int next = turn + 13;
      phase = next % 128;
      MediaPlayer player;
      MediaInfoListener.InfoCallback infoCallback;
      if (next % 2 != 0) {
         player = (MediaPlayer) TypedLists.getArg(list, 0, MediaPlayer.class);
         infoCallback = (MediaInfoListener.InfoCallback) TypedLists.getArg(list, 1, MediaInfoListener.InfoCallback.class);
         if (isFlagSet(list, 4)) {
            ListenerAttacher.wrapInfoListener(player, infoCallback);
            phase = (turn + 107) % 128;
            return null;
         }
      } else {
         player = (MediaPlayer) TypedLists.getArg(list, 0, MediaPlayer.class);
         infoCallback = (MediaInfoListener.InfoCallback) TypedLists.getArg(list, 1, MediaInfoListener.InfoCallback.class);
         if (isFlagSet(list, 2)) {
            ListenerAttacher.wrapInfoListener(player, infoCallback);
            phase = (turn + 107) % 128;
            return null;
         }
      }
      ListenerAttacher.wrapInfoListener(player, new ErrorEventForwarder(infoCallback));
      return null;
   }

   /**
    * The layout here differs from the other builders: the attach executor is at index 0, the
    * detach executor at index 1, the extra list at index 2 and the inline flag at index 3. The
    * listener is returned, not registered with a View here.
    */
   public final Object attachAttach(BridgeHost host, List list, DecodeState.Callback2 callback) {
      AttachStateListener listener;
      try {
         FunctionExecutor attachExecutor = (FunctionExecutor) TypedLists.getArg(list, 0, FunctionExecutor.class);
         FunctionExecutor detachExecutor = (FunctionExecutor) TypedLists.getArg(list, 1, FunctionExecutor.class);
         List extra = TypedLists.getListArg(list, 2);
         boolean inline = isFlagSet(list, 3);
         listener = new AttachStateListener(this, attachExecutor, detachExecutor, extra, inline, callback, host);
      } catch (Exception error) {
         DecodeState.ErrorReporter.report(host.getTag(),
               decodePadded("", View.resolveSize(0, 0)).intern(), error);
         return null;
      }
      phase = (turn + 27) % 128;
      return listener;
   }

   /**
    * Installs the completion callback at index 1 on the MediaPlayer at index 0. When the flag at
    * index 2 is false, MediaEventForwarder wraps it so it runs on TaskExecutor.
    */
   public final Object completionHandler(List list) {
      phase = (turn + 113) % 128;
      MediaPlayer player = (MediaPlayer) TypedLists.getArg(list, 0, MediaPlayer.class);
      MediaCompletionListener.CompletionCallback completionCallback = (MediaCompletionListener.CompletionCallback) TypedLists.getArg(list, 1, MediaCompletionListener.CompletionCallback.class);
      if (isFlagSet(list, 2)) {
         int next = phase + 81;
         turn = next % 128;
         if (next % 2 == 0) {
            ListenerAttacher.wrapCompletionListener(player, completionCallback);
            throw null;
         }
         ListenerAttacher.wrapCompletionListener(player, completionCallback);
      } else {
         ListenerAttacher.wrapCompletionListener(player, new MediaEventForwarder(completionCallback));
         turn = (phase + 19) % 128;
      }
      return null;
   }

   /**
    * Builds a completion callback that, when fired, calls the executor with [callback, source,
    * player, ...extra].
    */
   public final Object completionCallbackFor(BridgeHost host, List list, DecodeState.Callback2 callback) {
      MediaCompletionListener.CompletionCallback handler;
      try {
         FunctionExecutor executor = (FunctionExecutor) TypedLists.getArg(list, 0, FunctionExecutor.class);
         List extra = TypedLists.getListArg(list, 1);
         handler = new MediaCompletionListener.CompletionCallback() {
            @Override
            public final void handle(MediaCompletionListener source, MediaPlayer player) {
               executor.invoke(callback, host, WebViewBridge.argsWith(extra, new Object[]{this, source, player}));
            }
         };
      } catch (Exception error) {
         String tag = host.getTag();
         float maxVolume = AudioTrack.getMaxVolume();
         long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
         DecodeState.ErrorReporter.report(tag,
               decode((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
               (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 107,
               (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 47).intern(), error);
         return null;
      }
      int next = turn + 121;
      phase = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return handler;
   }

   /**
    * Builds a DeferredCallback for addTask and removeTask. The list at index 1 is copied into a
    * fresh ArrayList, because DeferredCallback inserts and removes at index 0 on each run and must
    * not change the caller's list. A null executor gives null.
    */
   public final DecodeState.Task2 deferred(BridgeHost host, List list, DecodeState.Callback2 callback) {
      FunctionExecutor executor = (FunctionExecutor) TypedLists.getArg(list, 0, FunctionExecutor.class);
      List values = new ArrayList<>();
      if (list.size() > 1) {
         int next = phase + 119;
         turn = next % 128;
         int parity = next % 2;
         values.addAll((Collection) TypedLists.getArg(list, 1, List.class));
      }
      if (executor != null) {
         DeferredCallback deferredCallback = new DeferredCallback(values, executor, callback, host);
         int next = turn + 59;
         phase = next % 128;
         if (next % 2 != 0) {
            throw null;
         }
         return deferredCallback;
      }
      return null;
   }
}
