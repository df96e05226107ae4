package app.elvilio;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import app.common.Logger2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.usb3.ElviLioSession;

public final class ExceptionHandlerCoroutine extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final int kind;


   public ExceptionHandlerCoroutine(CoroutineContext.Key key, int kind) {
      super(key);
      this.kind = kind;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable error) {
      // Kind 0 logs a fixed text to BinderDispatcher.LOG. Any other kind logs the error's own
      // string, with a prefix, to ElviLioSession.LOG.
      switch (this.kind) {
         case 0:
            Logger2.log(BinderDispatcher.LOG, "Exception occurred in coroutine", error, 4);
            break;
         default:
            StringBuilder builder = new StringBuilder();
            builder.append("CoroutineExceptionHandler: ");
            builder.append(error);
            String message = builder.toString();
            Logger2.log(ElviLioSession.LOG, message, error, 4);
      }

   }
}
