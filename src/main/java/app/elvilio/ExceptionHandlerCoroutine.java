package app.elvilio;

import app.context.ContextElement;
import app.context.ContextKey;
import app.logging.Logger;
import app.scope.ExceptionHandler;
import app.usb3.ElviLioSession;

public final class ExceptionHandlerCoroutine extends ContextElement implements ExceptionHandler {
   public final int kind;


   public ExceptionHandlerCoroutine(ContextKey key, int kind) {
      super(key);
      this.kind = kind;
   }

   // The form Kotlin callers use, with the library's own key (CoroutineExceptionHandler.Key).
   public ExceptionHandlerCoroutine(kotlin.coroutines.CoroutineContext.Key key, int kind) {
      super(key);
      this.kind = kind;
   }

   @Override
   public final void handleException(Throwable error) {
      // Kind 0 logs a fixed text to BinderDispatcher.LOG. Any other kind logs the error's own
      // string, with a prefix, to ElviLioSession.LOG.
      switch (this.kind) {
         case 0:
            Logger.log(BinderDispatcher.LOG, "Exception occurred in coroutine", error, 4);
            break;
         default:
            StringBuilder builder = new StringBuilder();
            builder.append("CoroutineExceptionHandler: ");
            builder.append(error);
            String message = builder.toString();
            Logger.log(ElviLioSession.LOG, message, error, 4);
      }

   }
}
