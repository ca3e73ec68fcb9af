/*
 * List presenter contract with a Kotlin-style default-argument helper for loadData.
 */
package space.androiddev.lemonade.presentation.main.list;

import space.androiddev.lemonade.app.Listener;

public interface ListPresenter extends Listener {
   void loadType(int type);

   void loadData(int loadType, int lemonadeType);

   public static final class DefaultImpls {

      // Default-argument bridge: bit 1 of the mask resets loadType, bit 2 resets lemonadeType.
      public static void loadData$default(ListPresenter presenter, int loadType, int lemonadeType, int mask, Object handler) {
         // A non-null handler marks an unsupported super call and throws. Otherwise the masked
         // arguments are reset and the call is forwarded.
         if(handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadData");
         } else {
            if((mask & 1) != 0) {
               loadType = 0;
            }

            if((mask & 2) != 0) {
               lemonadeType = 0;
            }

            // Example: ListPresenterImpl.loadType(t) calls this with loadType 0, lemonadeType t
            // and mask 1. Bit 1 resets loadType to 0, bit 2 is clear, so t is kept, and the
            // forwarded call is loadData(0, t).
            presenter.loadData(loadType, lemonadeType);
         }
      }
   }
}
