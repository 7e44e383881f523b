/*
 * Supplies a fixed catalog of Philippine places as BulletText rows through the shared INSTANCE.
 * listRegions rebuilds the same 33 rows in the same order on each call and keeps no state between
 * calls. Each row is built from seven positional arguments: a label, two nulls, a region name, a
 * district or province name, an optional city name, and a final null.
 */
package app.candidate;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RegionCatalog {
    public static final int $stable = 0;
    /**
     * Shared instance. The class has no state beyond these constants, so any instance returns the
     * same rows.
     */
    @NotNull
    public static final RegionCatalog INSTANCE = new RegionCatalog();

    /**
     * Allocates a new ArrayList on each call, so a caller that sorts or edits the result does not
     * change what later calls return. Rows keep insertion order: first the sixteen National
     * Capital Region cities, alphabetical by label, then the other entries in the fixed order
     * below.
     */
    @NotNull
    public final List<BulletText> listRegions() {
        List<BulletText> regions = new ArrayList();
        // In National Capital Region rows the fifth argument names the district, here the THIRD
        // DISTRICT. The sixth gives the city in the CITY OF form, which differs from the label
        // CALOOCAN CITY.
        regions.add(new BulletText("CALOOCAN CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - THIRD DISTRICT", "CITY OF CALOOCAN", null));
        regions.add(new BulletText("LAS PIÑAS CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - FOURTH DISTRICT", "CITY OF LAS PIÑAS", null));
        regions.add(new BulletText("MAKATI CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - FOURTH DISTRICT", "CITY OF MAKATI", null));
        regions.add(new BulletText("MALABON CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - THIRD DISTRICT", "CITY OF MALABON", null));
        regions.add(new BulletText("MANDALUYONG CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - SECOND DISTRICT", "CITY OF MANDALUYONG", null));
        // Manila is the only NCR row with no city name, like the provinces.
        regions.add(new BulletText("MANILA CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - MANILA", null, null));
        regions.add(new BulletText("MARIKINA CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - SECOND DISTRICT", "CITY OF MARIKINA", null));
        regions.add(new BulletText("MUNTINLUPA CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - FOURTH DISTRICT", "CITY OF MUNTINLUPA", null));
        regions.add(new BulletText("NAVOTAS CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - THIRD DISTRICT", "CITY OF NAVOTAS", null));
        regions.add(new BulletText("PARAÑAQUE CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - FOURTH DISTRICT", "CITY OF PARAÑAQUE", null));
        // Unlike most NCR rows, the city name here equals the label PASAY CITY instead of using
        // the CITY OF form. QUEZON CITY below does the same.
        regions.add(new BulletText("PASAY CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - FOURTH DISTRICT", "PASAY CITY", null));
        regions.add(new BulletText("PASIG CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - SECOND DISTRICT", "CITY OF PASIG", null));
        regions.add(new BulletText("QUEZON CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - SECOND DISTRICT", "QUEZON CITY", null));
        regions.add(new BulletText("SAN JUAN CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - SECOND DISTRICT", "CITY OF SAN JUAN", null));
        regions.add(new BulletText("TAGUIG CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - FOURTH DISTRICT", "CITY OF TAGUIG", null));
        regions.add(new BulletText("VALENZUELA CITY", null, null, "NATIONAL CAPITAL REGION", "NATIONAL CAPITAL REGION - THIRD DISTRICT", "CITY OF VALENZUELA", null));
        // From here on, rows with a null city name repeat the label as the fifth argument.
        regions.add(new BulletText("BULACAN", null, null, "REGION III", "BULACAN", null, null));
        regions.add(new BulletText("PAMPANGA", null, null, "REGION III", "PAMPANGA", null, null));
        regions.add(new BulletText("NUEVA ECIJA", null, null, "REGION III", "NUEVA ECIJA", null, null));
        // City rows outside NCR carry the province in the fifth argument. The label BAGUIO CITY
        // pairs with BENGUET, and DAVAO CITY below pairs with DAVAO DEL SUR.
        regions.add(new BulletText("BAGUIO CITY", null, null, "CORDILLERA ADMINISTRATIVE REGION", "BENGUET", "CITY OF BAGUIO", null));
        regions.add(new BulletText("PANGASINAN", null, null, "REGION I", "PANGASINAN", null, null));
        regions.add(new BulletText("ILOCOS NORTE", null, null, "REGION I", "ILOCOS NORTE", null, null));
        regions.add(new BulletText("LAGUNA", null, null, "REGION IV-A", "LAGUNA", null, null));
        regions.add(new BulletText("ALBAY", null, null, "REGION V", "ALBAY", null, null));
        regions.add(new BulletText("CEBU", null, null, "REGION VII", "CEBU", null, null));
        // Cebu appears twice. The province row and the city row share the fifth argument and
        // differ in label and city name.
        regions.add(new BulletText("CEBU CITY", null, null, "REGION VII", "CEBU", "CITY OF CEBU", null));
        // The label names the province, but a city name is given, as for the cities.
        regions.add(new BulletText("ILOILO", null, null, "REGION VI", "ILOILO", "CITY OF ILOILO", null));
        regions.add(new BulletText("DAVAO CITY", null, null, "REGION XI", "DAVAO DEL SUR", "CITY OF DAVAO", null));
        regions.add(new BulletText("MAGUINDANAO DEL NORTE", null, null, "BARMM", "MAGUINDANAO DEL NORTE", null, null));
        regions.add(new BulletText("MAGUINDANAO DEL SUR", null, null, "BARMM", "MAGUINDANAO DEL SUR", null, null));
        regions.add(new BulletText("BASILAN", null, null, "BARMM", "BASILAN", null, null));
        // JOLO and the next row, SULU, share the region and the fifth argument SULU, like the two
        // Cebu rows. Here the city name equals the label.
        regions.add(new BulletText("JOLO", null, null, "REGION IX", "SULU", "JOLO", null));
        regions.add(new BulletText("SULU", null, null, "REGION IX", "SULU", null, null));
        return regions;
    }
}
