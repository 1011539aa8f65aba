/*
 * Supplies a default value chosen by classId, each built by w0.r_2.B from false, 0 or null.
 */
package app.notebook.ui;

public final class DefaultProviderFactory implements ea.a_2 {
   public final int classId;

   public DefaultProviderFactory(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
      case 0:
         return w0.r_2.B(Boolean.FALSE);
      case 1:
         return w0.r_2.B(Boolean.FALSE);
      case 2:
         return w0.r_2.B(0);
      case 3:
         return w0.r_2.B(null);
      case 4:
         return w0.r_2.B(0);
      case 5:
         return w0.r_2.B(Boolean.FALSE);
      // classId above 5 has no default, so it reports the message and then throws.
      default:
         w0.s_2.b("Unexpected call to default provider");
         throw new pa.s_2(0);
      }
   }
}
