/*
 * Supplies the root DatabaseReference of one fixed Firebase database as a no-argument Kotlin
 * function object, shared through INSTANCE.
 */
package pelretor.semyon.advertapplib;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdvertDatabaseProvider
  extends Lambda<DatabaseReference>
  implements Function0<DatabaseReference>
{
  public static final AdvertDatabaseProvider INSTANCE = new AdvertDatabaseProvider();
  
  AdvertDatabaseProvider()
  {
    // Arity zero, matching Function0.
    super(0);
  }
  
  @Override
  public final DatabaseReference invoke()
  {
    FirebaseDatabase database = FirebaseDatabase.getInstance("https://promo-data.example");
    return database.getReference();
  }
}
