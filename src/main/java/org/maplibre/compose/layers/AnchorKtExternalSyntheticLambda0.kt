/*
 * Hands out fixed values through one `invoke()` switch keyed by `classId`: empty image
 * placeholders, a few library defaults, generated drawable and string resource descriptors, a
 * started `HandlerThread` and `PolymorphicSerializer` instances. The `classId` is set at
 * construction and never changes, so every call on one instance runs the same branch. Nothing is
 * stored between calls. Branches that build objects build new ones each time, so a caller that
 * needs one shared instance must keep the first result itself. String descriptors list one
 * `ResourceItem` per qualifier set, each naming a locale's shared `strings.commonMain.cvr` file
 * with the offset and size of that one string inside it.
 */
package org.maplibre.compose.layers

import android.os.HandlerThread
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.serialization.PolymorphicSerializer
import kotlin.time.TimeSource
import org.jetbrains.compose.resources.DefaultAndroidResourceReader
import org.jetbrains.compose.resources.DefaultComposeEnvironment
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.LocalResourceReader
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.emptyImageBitmap
import org.jetbrains.compose.resources.emptyImageVector
import org.jetbrains.compose.resources.emptySvgPainter

// Qualifier set holding a single language, as used by the generated resource items.
private fun languageQualifierSet(language: String): Set<Qualifier> = setOf(LanguageQualifier(language))

// Several small lambdas merged into one class; classId selects which body runs.
public class AnchorKtExternalSyntheticLambda0(
    val classId: Int,
) : () -> Any? {

    // The whole body is a single `when` on `classId` with no other input, so the result depends
    // only on the branch chosen. The declared type is `Any?`, so each caller casts to the kind its
    // branch yields. A cast to the wrong type fails at the call site, not in here. Ids 23 to 28
    // and every id not listed fall through to `Unit` without throwing, so a mistyped id shows up
    // only as a `Unit` where an object was expected.
    override fun invoke(): Any? = when (classId) {
        // Branch 0 returns `Anchor.Top`, read when the call runs; no new object is built here.
        0 -> {
            val local: ProvidableCompositionLocal<*> = LocalAnchor
            Anchor.Top
        }
        // A 1 by 1 pixel `ImageBitmap`, the smallest non-zero size. It is constructed again on
        // every call, so two calls give two distinct bitmaps, each owned by whoever keeps it.
        1 -> ImageBitmap(1, 1)
        // Builds a vector whose default width and height are 1.dp and whose viewport is 1 by 1. No
        // path is added before `build()`, so it draws nothing. The first argument is only the
        // vector's name.
        2 -> ImageVector.Builder("emptyImageVector", 1.dp, 1.dp, 1f, 1f).build()
        // Creates a new `BitmapPainter` on each call around the library's shared
        // `emptyImageBitmap`. The painter is fresh, but the bitmap under it is the same one every
        // time.
        3 -> BitmapPainter(emptyImageBitmap)
        // The library's shared empty SVG painter is returned as it is. The cast only widens the
        // static type to `Painter`; a cast never copies the object.
        4 -> emptySvgPainter as Painter
        // Same pattern for the library's shared `emptyImageVector`, returned as the one existing
        // instance.
        5 -> emptyImageVector as ImageVector
        // Returns the `DefaultComposeEnvironment` value itself, so every call on this id yields
        // the same object.
        6 -> DefaultComposeEnvironment
        // Branch 7 returns `DefaultAndroidResourceReader`, the same object on each call.
        7 -> {
            val local: ProvidableCompositionLocal<*> = LocalResourceReader
            DefaultAndroidResourceReader
        }
        8 -> ""
        // Each drawable descriptor holds exactly one item with an empty qualifier set, so every
        // locale resolves to the same XML file. Its offset and size are both -1, unlike the string
        // items further down, which give a real start and length into a shared file. Here the path
        // names a file of its own.
        9 -> {
            val set: Set<Qualifier> = emptySet()
            val set1: Set<ResourceItem> = setOf(ResourceItem(set, "composeResources/org.maplibre.compose.generated/drawable/compass_needle.xml", -1L, -1L))
            // The id is the `drawable:` prefix followed by the file's base name. Branches 10 and
            // 11 repeat this shape exactly with only the path and id changed.
            DrawableResource(id = "drawable:compass_needle", items = set1)
        }
        // Same single-item layout for the `info` drawable. A new `DrawableResource` and item set
        // are built on every call.
        10 -> {
            val set: Set<Qualifier> = emptySet()
            val set1: Set<ResourceItem> = setOf(ResourceItem(set, "composeResources/org.maplibre.compose.generated/drawable/info.xml", -1L, -1L))
            DrawableResource(id = "drawable:info", items = set1)
        }
        // Same single-item layout for the `maplibre_logo` drawable. Keep the id and the file name
        // in step if either is renamed.
        11 -> {
            val set: Set<Qualifier> = emptySet()
            val set1: Set<ResourceItem> = setOf(ResourceItem(set, "composeResources/org.maplibre.compose.generated/drawable/maplibre_logo.xml", -1L, -1L))
            DrawableResource(id = "drawable:maplibre_logo", items = set1)
        }
        // Builds `string:attribution` from 39 items: 35 single-language sets (plain zh among
        // them), three zh sets that also carry a region, and one item with no qualifiers. All 39
        // are placed into a 39-slot array in the order declared, then turned into a set for the
        // `StringResource`.
        12 -> {
            val set69 = languageQualifierSet("ar")
            // Worked range: ar attribution starts at 10 with size 55, so it covers up to 65. The
            // ar compass item in branch 13 starts at 66 (10+55+1), and ar kilometers at 98
            // (66+31+1). Entries of one file sit back to back in a fixed order, so a change in one
            // string's size shifts the offsets of every later string in that file.
            val item69 = ResourceItem(set69, "composeResources/org.maplibre.compose.generated/values-ar/strings.commonMain.cvr", 10L, 55L)
            val set70 = languageQualifierSet("be")
            // be follows the same rule with a longer entry: 10+59 gives 69, and the be compass
            // item in branch 13 starts at 70.
            val item70 = ResourceItem(set70, "composeResources/org.maplibre.compose.generated/values-be/strings.commonMain.cvr", 10L, 59L)
            val set71 = languageQualifierSet("ca")
            val item71 = ResourceItem(set71, "composeResources/org.maplibre.compose.generated/values-ca/strings.commonMain.cvr", 10L, 47L)
            val set72 = languageQualifierSet("cs")
            val item72 = ResourceItem(set72, "composeResources/org.maplibre.compose.generated/values-cs/strings.commonMain.cvr", 10L, 39L)
            val set73 = languageQualifierSet("cy")
            val item73 = ResourceItem(set73, "composeResources/org.maplibre.compose.generated/values-cy/strings.commonMain.cvr", 10L, 39L)
            val set74 = languageQualifierSet("da")
            val item74 = ResourceItem(set74, "composeResources/org.maplibre.compose.generated/values-da/strings.commonMain.cvr", 10L, 39L)
            val set75 = languageQualifierSet("de")
            val item75 = ResourceItem(set75, "composeResources/org.maplibre.compose.generated/values-de/strings.commonMain.cvr", 10L, 43L)
            val set76 = languageQualifierSet("el")
            val item76 = ResourceItem(set76, "composeResources/org.maplibre.compose.generated/values-el/strings.commonMain.cvr", 10L, 55L)
            val set77 = languageQualifierSet("en")
            val item77 = ResourceItem(set77, "composeResources/org.maplibre.compose.generated/values-en/strings.commonMain.cvr", 10L, 39L)
            val set78 = languageQualifierSet("es")
            val item78 = ResourceItem(set78, "composeResources/org.maplibre.compose.generated/values-es/strings.commonMain.cvr", 10L, 47L)
            val set79 = languageQualifierSet("et")
            // et has the largest attribution size after ml. Its compass entry in branch 13
            // therefore starts at 78 (10+67+1).
            val item79 = ResourceItem(set79, "composeResources/org.maplibre.compose.generated/values-et/strings.commonMain.cvr", 10L, 67L)
            val set80 = languageQualifierSet("eu")
            val item80 = ResourceItem(set80, "composeResources/org.maplibre.compose.generated/values-eu/strings.commonMain.cvr", 10L, 43L)
            val set81 = languageQualifierSet("fa")
            val item81 = ResourceItem(set81, "composeResources/org.maplibre.compose.generated/values-fa/strings.commonMain.cvr", 10L, 47L)
            val set82 = languageQualifierSet("fr")
            val item82 = ResourceItem(set82, "composeResources/org.maplibre.compose.generated/values-fr/strings.commonMain.cvr", 10L, 51L)
            val set83 = languageQualifierSet("ga")
            val item83 = ResourceItem(set83, "composeResources/org.maplibre.compose.generated/values-ga/strings.commonMain.cvr", 10L, 47L)
            val set84 = languageQualifierSet("gl")
            val item84 = ResourceItem(set84, "composeResources/org.maplibre.compose.generated/values-gl/strings.commonMain.cvr", 10L, 47L)
            val set85 = languageQualifierSet("hr")
            val item85 = ResourceItem(set85, "composeResources/org.maplibre.compose.generated/values-hr/strings.commonMain.cvr", 10L, 43L)
            val set86 = languageQualifierSet("hu")
            val item86 = ResourceItem(set86, "composeResources/org.maplibre.compose.generated/values-hu/strings.commonMain.cvr", 10L, 47L)
            val set87 = languageQualifierSet("id")
            val item87 = ResourceItem(set87, "composeResources/org.maplibre.compose.generated/values-id/strings.commonMain.cvr", 10L, 39L)
            val set88 = languageQualifierSet("it")
            val item88 = ResourceItem(set88, "composeResources/org.maplibre.compose.generated/values-it/strings.commonMain.cvr", 10L, 51L)
            val set89 = languageQualifierSet("ko")
            val item89 = ResourceItem(set89, "composeResources/org.maplibre.compose.generated/values-ko/strings.commonMain.cvr", 10L, 39L)
            val set90 = languageQualifierSet("kw")
            val item90 = ResourceItem(set90, "composeResources/org.maplibre.compose.generated/values-kw/strings.commonMain.cvr", 10L, 39L)
            val set91 = languageQualifierSet("ml")
            // ml has the longest attribution range here, 91. That is why ml compass in branch 13
            // starts as late as 102 (10+91+1).
            val item91 = ResourceItem(set91, "composeResources/org.maplibre.compose.generated/values-ml/strings.commonMain.cvr", 10L, 91L)
            val set92 = languageQualifierSet("nl")
            val item92 = ResourceItem(set92, "composeResources/org.maplibre.compose.generated/values-nl/strings.commonMain.cvr", 10L, 43L)
            val set93 = languageQualifierSet("pl")
            val item93 = ResourceItem(set93, "composeResources/org.maplibre.compose.generated/values-pl/strings.commonMain.cvr", 10L, 39L)
            val set94 = languageQualifierSet("pt")
            val item94 = ResourceItem(set94, "composeResources/org.maplibre.compose.generated/values-pt/strings.commonMain.cvr", 10L, 47L)
            val set95 = languageQualifierSet("ro")
            val item95 = ResourceItem(set95, "composeResources/org.maplibre.compose.generated/values-ro/strings.commonMain.cvr", 10L, 43L)
            val set96 = languageQualifierSet("ru")
            val item96 = ResourceItem(set96, "composeResources/org.maplibre.compose.generated/values-ru/strings.commonMain.cvr", 10L, 59L)
            val set97 = languageQualifierSet("sk")
            val item97 = ResourceItem(set97, "composeResources/org.maplibre.compose.generated/values-sk/strings.commonMain.cvr", 10L, 39L)
            val set98 = languageQualifierSet("sl")
            // sl has the shortest attribution range, 31. The sl compass item in branch 13 thus
            // starts at 42 (10+31+1).
            val item98 = ResourceItem(set98, "composeResources/org.maplibre.compose.generated/values-sl/strings.commonMain.cvr", 10L, 31L)
            val set99 = languageQualifierSet("sr")
            val item99 = ResourceItem(set99, "composeResources/org.maplibre.compose.generated/values-sr/strings.commonMain.cvr", 10L, 51L)
            val set100 = languageQualifierSet("sv")
            val item100 = ResourceItem(set100, "composeResources/org.maplibre.compose.generated/values-sv/strings.commonMain.cvr", 10L, 39L)
            val set101 = languageQualifierSet("tr")
            val item101 = ResourceItem(set101, "composeResources/org.maplibre.compose.generated/values-tr/strings.commonMain.cvr", 10L, 43L)
            val set102 = languageQualifierSet("uk")
            val item102 = ResourceItem(set102, "composeResources/org.maplibre.compose.generated/values-uk/strings.commonMain.cvr", 10L, 55L)
            // zh with a region gets a two-element set, language plus region. It stays distinct
            // from the plain zh item at the end of the list and can be told apart by region. The
            // three region files share the same offset and size here.
            val set103 = setOf(LanguageQualifier("zh"), RegionQualifier("HK"))
            val item103 = ResourceItem(set103, "composeResources/org.maplibre.compose.generated/values-zh-rHK/strings.commonMain.cvr", 10L, 43L)
            val set104 = setOf(LanguageQualifier("zh"), RegionQualifier("MO"))
            val item104 = ResourceItem(set104, "composeResources/org.maplibre.compose.generated/values-zh-rMO/strings.commonMain.cvr", 10L, 43L)
            val set105 = setOf(LanguageQualifier("zh"), RegionQualifier("TW"))
            val item105 = ResourceItem(set105, "composeResources/org.maplibre.compose.generated/values-zh-rTW/strings.commonMain.cvr", 10L, 43L)
            // Plain zh sits after its region variants and has the same range, 10 and 43, as each
            // of them.
            val set106 = languageQualifierSet("zh")
            val item106 = ResourceItem(set106, "composeResources/org.maplibre.compose.generated/values-zh/strings.commonMain.cvr", 10L, 43L)
            // The empty qualifier set marks the unqualified `values` file, the item left over when
            // no language qualifier applies. It is kept last, and each string id in this switch
            // has one such item.
            val set107 = emptySet<Qualifier>()
            // Slots 0 to 38 of the array just below are each assigned once, so `filterNotNull`
            // drops nothing. If the array were sized larger than the items assigned, spare null
            // slots would vanish without notice. An index at or past its size would throw
            // `ArrayIndexOutOfBoundsException`, so the size and the assignments must change
            // together.
            val item107 = ResourceItem(set107, "composeResources/org.maplibre.compose.generated/values/strings.commonMain.cvr", 10L, 39L)
            (arrayOfNulls<ResourceItem?>(39).also { it[0] = item69; it[1] = item70; it[2] = item71; it[3] = item72; it[4] = item73; it[5] = item74; it[6] = item75; it[7] = item76; it[8] = item77; it[9] = item78; it[10] = item79; it[11] = item80; it[12] = item81; it[13] = item82; it[14] = item83; it[15] = item84; it[16] = item85; it[17] = item86; it[18] = item87; it[19] = item88; it[20] = item89; it[21] = item90; it[22] = item91; it[23] = item92; it[24] = item93; it[25] = item94; it[26] = item95; it[27] = item96; it[28] = item97; it[29] = item98; it[30] = item99; it[31] = item100; it[32] = item101; it[33] = item102; it[34] = item103; it[35] = item104; it[36] = item105; it[37] = item106; it[38] = item107 }).filterNotNull()
                .toSet()
                .let { set -> StringResource(id = "string:attribution", items = set) }
        }
        // Builds `string:compass` from 123 items in a 123-slot array. It covers many locales that
        // have no attribution entry at all, such as af, an and ast. Where a locale also has
        // attribution, compass comes second in that file and its offset follows the attribution
        // range.
        13 -> {
            // af has no attribution entry, so compass is the first entry in its file and starts at
            // 10, the same start every first string entry in this switch uses.
            val set11 = languageQualifierSet("af")
            val item11 = ResourceItem(set11, "composeResources/org.maplibre.compose.generated/values-af/strings.commonMain.cvr", 10L, 23L)
            val set12 = languageQualifierSet("an")
            val item12 = ResourceItem(set12, "composeResources/org.maplibre.compose.generated/values-an/strings.commonMain.cvr", 10L, 27L)
            val set13 = languageQualifierSet("ar")
            val item13 = ResourceItem(set13, "composeResources/org.maplibre.compose.generated/values-ar/strings.commonMain.cvr", 66L, 31L)
            // Codes are passed as written, whether two letters or three (ast, azb, bho, cdo and
            // others). `languageQualifierSet` wraps whatever string it gets in one
            // `LanguageQualifier` and does no check on length or case.
            val set14 = languageQualifierSet("ast")
            val item14 = ResourceItem(set14, "composeResources/org.maplibre.compose.generated/values-ast/strings.commonMain.cvr", 10L, 27L)
            val set15 = languageQualifierSet("az")
            val item15 = ResourceItem(set15, "composeResources/org.maplibre.compose.generated/values-az/strings.commonMain.cvr", 10L, 23L)
            val set16 = languageQualifierSet("azb")
            val item16 = ResourceItem(set16, "composeResources/org.maplibre.compose.generated/values-azb/strings.commonMain.cvr", 10L, 47L)
            val set17 = languageQualifierSet("ba")
            val item17 = ResourceItem(set17, "composeResources/org.maplibre.compose.generated/values-ba/strings.commonMain.cvr", 10L, 31L)
            val set18 = languageQualifierSet("be")
            // be compass starts at 70 because be attribution used 10 through 69 (10+59). be
            // kilometers then starts at 102 (70+31+1).
            val item18 = ResourceItem(set18, "composeResources/org.maplibre.compose.generated/values-be/strings.commonMain.cvr", 70L, 31L)
            val set19 = languageQualifierSet("bg")
            val item19 = ResourceItem(set19, "composeResources/org.maplibre.compose.generated/values-bg/strings.commonMain.cvr", 10L, 31L)
            val set20 = languageQualifierSet("bho")
            val item20 = ResourceItem(set20, "composeResources/org.maplibre.compose.generated/values-bho/strings.commonMain.cvr", 10L, 51L)
            val set21 = languageQualifierSet("bn")
            val item21 = ResourceItem(set21, "composeResources/org.maplibre.compose.generated/values-bn/strings.commonMain.cvr", 10L, 39L)
            val set22 = languageQualifierSet("br")
            val item22 = ResourceItem(set22, "composeResources/org.maplibre.compose.generated/values-br/strings.commonMain.cvr", 10L, 27L)
            val set23 = languageQualifierSet("bs")
            val item23 = ResourceItem(set23, "composeResources/org.maplibre.compose.generated/values-bs/strings.commonMain.cvr", 10L, 23L)
            val set24 = languageQualifierSet("bxr")
            val item24 = ResourceItem(set24, "composeResources/org.maplibre.compose.generated/values-bxr/strings.commonMain.cvr", 10L, 31L)
            val set25 = languageQualifierSet("ca")
            // ca compass at 58 follows ca attribution's 10+47, plus one.
            val item25 = ResourceItem(set25, "composeResources/org.maplibre.compose.generated/values-ca/strings.commonMain.cvr", 58L, 27L)
            val set26 = languageQualifierSet("cdo")
            val item26 = ResourceItem(set26, "composeResources/org.maplibre.compose.generated/values-cdo/strings.commonMain.cvr", 10L, 31L)
            val set27 = languageQualifierSet("ckb")
            val item27 = ResourceItem(set27, "composeResources/org.maplibre.compose.generated/values-ckb/strings.commonMain.cvr", 10L, 39L)
            val set28 = languageQualifierSet("cs")
            val item28 = ResourceItem(set28, "composeResources/org.maplibre.compose.generated/values-cs/strings.commonMain.cvr", 50L, 23L)
            val set29 = languageQualifierSet("cv")
            val item29 = ResourceItem(set29, "composeResources/org.maplibre.compose.generated/values-cv/strings.commonMain.cvr", 10L, 31L)
            val set30 = languageQualifierSet("cy")
            val item30 = ResourceItem(set30, "composeResources/org.maplibre.compose.generated/values-cy/strings.commonMain.cvr", 50L, 27L)
            val set31 = languageQualifierSet("da")
            val item31 = ResourceItem(set31, "composeResources/org.maplibre.compose.generated/values-da/strings.commonMain.cvr", 50L, 23L)
            val set32 = languageQualifierSet("de")
            val item32 = ResourceItem(set32, "composeResources/org.maplibre.compose.generated/values-de/strings.commonMain.cvr", 54L, 27L)
            val set33 = languageQualifierSet("el")
            val item33 = ResourceItem(set33, "composeResources/org.maplibre.compose.generated/values-el/strings.commonMain.cvr", 66L, 31L)
            val set34 = languageQualifierSet("en")
            // en compass starts at 50 after en attribution's 10+39. With size 27 it ends at 77,
            // which puts en feet at 78.
            val item34 = ResourceItem(set34, "composeResources/org.maplibre.compose.generated/values-en/strings.commonMain.cvr", 50L, 27L)
            val set35 = languageQualifierSet("eo")
            val item35 = ResourceItem(set35, "composeResources/org.maplibre.compose.generated/values-eo/strings.commonMain.cvr", 10L, 27L)
            val set36 = languageQualifierSet("es")
            val item36 = ResourceItem(set36, "composeResources/org.maplibre.compose.generated/values-es/strings.commonMain.cvr", 58L, 27L)
            val set37 = languageQualifierSet("et")
            // et compass at 78 follows et attribution's 10+67, plus one.
            val item37 = ResourceItem(set37, "composeResources/org.maplibre.compose.generated/values-et/strings.commonMain.cvr", 78L, 27L)
            val set38 = languageQualifierSet("eu")
            val item38 = ResourceItem(set38, "composeResources/org.maplibre.compose.generated/values-eu/strings.commonMain.cvr", 54L, 31L)
            val set39 = languageQualifierSet("fa")
            // fa compass starts at 58 (10+47+1) and is one of the longer compass ranges at 35.
            val item39 = ResourceItem(set39, "composeResources/org.maplibre.compose.generated/values-fa/strings.commonMain.cvr", 58L, 35L)
            val set40 = languageQualifierSet("fi")
            val item40 = ResourceItem(set40, "composeResources/org.maplibre.compose.generated/values-fi/strings.commonMain.cvr", 10L, 27L)
            val set41 = languageQualifierSet("fo")
            val item41 = ResourceItem(set41, "composeResources/org.maplibre.compose.generated/values-fo/strings.commonMain.cvr", 10L, 27L)
            val set42 = languageQualifierSet("fr")
            val item42 = ResourceItem(set42, "composeResources/org.maplibre.compose.generated/values-fr/strings.commonMain.cvr", 62L, 27L)
            val set43 = languageQualifierSet("fy")
            val item43 = ResourceItem(set43, "composeResources/org.maplibre.compose.generated/values-fy/strings.commonMain.cvr", 10L, 23L)
            val set44 = languageQualifierSet("ga")
            val item44 = ResourceItem(set44, "composeResources/org.maplibre.compose.generated/values-ga/strings.commonMain.cvr", 58L, 27L)
            val set45 = languageQualifierSet("gan")
            val item45 = ResourceItem(set45, "composeResources/org.maplibre.compose.generated/values-gan/strings.commonMain.cvr", 10L, 23L)
            val set46 = languageQualifierSet("gcr")
            val item46 = ResourceItem(set46, "composeResources/org.maplibre.compose.generated/values-gcr/strings.commonMain.cvr", 10L, 23L)
            val set47 = languageQualifierSet("gd")
            val item47 = ResourceItem(set47, "composeResources/org.maplibre.compose.generated/values-gd/strings.commonMain.cvr", 10L, 27L)
            val set48 = languageQualifierSet("gl")
            val item48 = ResourceItem(set48, "composeResources/org.maplibre.compose.generated/values-gl/strings.commonMain.cvr", 58L, 27L)
            val set49 = languageQualifierSet("gu")
            val item49 = ResourceItem(set49, "composeResources/org.maplibre.compose.generated/values-gu/strings.commonMain.cvr", 10L, 51L)
            val set50 = languageQualifierSet("ha")
            val item50 = ResourceItem(set50, "composeResources/org.maplibre.compose.generated/values-ha/strings.commonMain.cvr", 10L, 23L)
            val set51 = languageQualifierSet("hbs")
            val item51 = ResourceItem(set51, "composeResources/org.maplibre.compose.generated/values-hbs/strings.commonMain.cvr", 10L, 23L)
            val set52 = languageQualifierSet("he")
            val item52 = ResourceItem(set52, "composeResources/org.maplibre.compose.generated/values-he/strings.commonMain.cvr", 10L, 27L)
            val set53 = languageQualifierSet("hi")
            val item53 = ResourceItem(set53, "composeResources/org.maplibre.compose.generated/values-hi/strings.commonMain.cvr", 10L, 47L)
            val set54 = languageQualifierSet("hr")
            // hr compass at 54 follows hr attribution's 10+43, plus one.
            val item54 = ResourceItem(set54, "composeResources/org.maplibre.compose.generated/values-hr/strings.commonMain.cvr", 54L, 23L)
            val set55 = languageQualifierSet("hu")
            val item55 = ResourceItem(set55, "composeResources/org.maplibre.compose.generated/values-hu/strings.commonMain.cvr", 58L, 27L)
            val set56 = languageQualifierSet("hy")
            val item56 = ResourceItem(set56, "composeResources/org.maplibre.compose.generated/values-hy/strings.commonMain.cvr", 10L, 47L)
            val set57 = languageQualifierSet("ia")
            val item57 = ResourceItem(set57, "composeResources/org.maplibre.compose.generated/values-ia/strings.commonMain.cvr", 10L, 27L)
            val set58 = languageQualifierSet("id")
            val item58 = ResourceItem(set58, "composeResources/org.maplibre.compose.generated/values-id/strings.commonMain.cvr", 50L, 23L)
            val set59 = languageQualifierSet("io")
            val item59 = ResourceItem(set59, "composeResources/org.maplibre.compose.generated/values-io/strings.commonMain.cvr", 10L, 23L)
            val set60 = languageQualifierSet("is")
            val item60 = ResourceItem(set60, "composeResources/org.maplibre.compose.generated/values-is/strings.commonMain.cvr", 10L, 27L)
            val set61 = languageQualifierSet("it")
            val item61 = ResourceItem(set61, "composeResources/org.maplibre.compose.generated/values-it/strings.commonMain.cvr", 62L, 27L)
            val set62 = languageQualifierSet("ja")
            val item62 = ResourceItem(set62, "composeResources/org.maplibre.compose.generated/values-ja/strings.commonMain.cvr", 10L, 31L)
            val set63 = languageQualifierSet("jam")
            val item63 = ResourceItem(set63, "composeResources/org.maplibre.compose.generated/values-jam/strings.commonMain.cvr", 10L, 23L)
            val set64 = languageQualifierSet("jbo")
            val item64 = ResourceItem(set64, "composeResources/org.maplibre.compose.generated/values-jbo/strings.commonMain.cvr", 10L, 27L)
            val set65 = languageQualifierSet("jv")
            val item65 = ResourceItem(set65, "composeResources/org.maplibre.compose.generated/values-jv/strings.commonMain.cvr", 10L, 23L)
            val set66 = languageQualifierSet("ka")
            val item66 = ResourceItem(set66, "composeResources/org.maplibre.compose.generated/values-ka/strings.commonMain.cvr", 10L, 43L)
            val set67 = languageQualifierSet("kaa")
            val item67 = ResourceItem(set67, "composeResources/org.maplibre.compose.generated/values-kaa/strings.commonMain.cvr", 10L, 23L)
            val set68 = languageQualifierSet("kg")
            val item68 = ResourceItem(set68, "composeResources/org.maplibre.compose.generated/values-kg/strings.commonMain.cvr", 10L, 23L)
            val set69 = languageQualifierSet("kk")
            val item69 = ResourceItem(set69, "composeResources/org.maplibre.compose.generated/values-kk/strings.commonMain.cvr", 10L, 31L)
            val set70 = languageQualifierSet("km")
            val item70 = ResourceItem(set70, "composeResources/org.maplibre.compose.generated/values-km/strings.commonMain.cvr", 10L, 51L)
            val set71 = languageQualifierSet("kn")
            val item71 = ResourceItem(set71, "composeResources/org.maplibre.compose.generated/values-kn/strings.commonMain.cvr", 10L, 47L)
            val set72 = languageQualifierSet("ko")
            val item72 = ResourceItem(set72, "composeResources/org.maplibre.compose.generated/values-ko/strings.commonMain.cvr", 50L, 27L)
            val set73 = languageQualifierSet("kw")
            val item73 = ResourceItem(set73, "composeResources/org.maplibre.compose.generated/values-kw/strings.commonMain.cvr", 50L, 31L)
            val set74 = languageQualifierSet("ky")
            val item74 = ResourceItem(set74, "composeResources/org.maplibre.compose.generated/values-ky/strings.commonMain.cvr", 10L, 31L)
            val set75 = languageQualifierSet("la")
            val item75 = ResourceItem(set75, "composeResources/org.maplibre.compose.generated/values-la/strings.commonMain.cvr", 10L, 35L)
            val set76 = languageQualifierSet("lo")
            val item76 = ResourceItem(set76, "composeResources/org.maplibre.compose.generated/values-lo/strings.commonMain.cvr", 10L, 43L)
            val set77 = languageQualifierSet("lt")
            val item77 = ResourceItem(set77, "composeResources/org.maplibre.compose.generated/values-lt/strings.commonMain.cvr", 10L, 27L)
            val set78 = languageQualifierSet("lv")
            val item78 = ResourceItem(set78, "composeResources/org.maplibre.compose.generated/values-lv/strings.commonMain.cvr", 10L, 27L)
            val set79 = languageQualifierSet("mg")
            val item79 = ResourceItem(set79, "composeResources/org.maplibre.compose.generated/values-mg/strings.commonMain.cvr", 10L, 35L)
            val set80 = languageQualifierSet("mk")
            val item80 = ResourceItem(set80, "composeResources/org.maplibre.compose.generated/values-mk/strings.commonMain.cvr", 10L, 31L)
            val set81 = languageQualifierSet("ml")
            // ml compass at 102 follows the 91-long ml attribution entry (10+91+1).
            val item81 = ResourceItem(set81, "composeResources/org.maplibre.compose.generated/values-ml/strings.commonMain.cvr", 102L, 43L)
            val set82 = languageQualifierSet("mn")
            val item82 = ResourceItem(set82, "composeResources/org.maplibre.compose.generated/values-mn/strings.commonMain.cvr", 10L, 31L)
            val set83 = languageQualifierSet("mr")
            val item83 = ResourceItem(set83, "composeResources/org.maplibre.compose.generated/values-mr/strings.commonMain.cvr", 10L, 51L)
            val set84 = languageQualifierSet("ms")
            val item84 = ResourceItem(set84, "composeResources/org.maplibre.compose.generated/values-ms/strings.commonMain.cvr", 10L, 23L)
            val set85 = languageQualifierSet("my")
            // my has the largest compass range in this list, 87, and no attribution entry, so it
            // starts at 10.
            val item85 = ResourceItem(set85, "composeResources/org.maplibre.compose.generated/values-my/strings.commonMain.cvr", 10L, 87L)
            val set86 = languageQualifierSet("nb")
            val item86 = ResourceItem(set86, "composeResources/org.maplibre.compose.generated/values-nb/strings.commonMain.cvr", 10L, 27L)
            val set87 = languageQualifierSet("ne")
            val item87 = ResourceItem(set87, "composeResources/org.maplibre.compose.generated/values-ne/strings.commonMain.cvr", 10L, 39L)
            val set88 = languageQualifierSet("nl")
            val item88 = ResourceItem(set88, "composeResources/org.maplibre.compose.generated/values-nl/strings.commonMain.cvr", 54L, 23L)
            val set89 = languageQualifierSet("nn")
            val item89 = ResourceItem(set89, "composeResources/org.maplibre.compose.generated/values-nn/strings.commonMain.cvr", 10L, 27L)
            val set90 = languageQualifierSet("no")
            val item90 = ResourceItem(set90, "composeResources/org.maplibre.compose.generated/values-no/strings.commonMain.cvr", 10L, 27L)
            val set91 = languageQualifierSet("oc")
            val item91 = ResourceItem(set91, "composeResources/org.maplibre.compose.generated/values-oc/strings.commonMain.cvr", 10L, 27L)
            val set92 = languageQualifierSet("om")
            val item92 = ResourceItem(set92, "composeResources/org.maplibre.compose.generated/values-om/strings.commonMain.cvr", 10L, 31L)
            val set93 = languageQualifierSet("or")
            val item93 = ResourceItem(set93, "composeResources/org.maplibre.compose.generated/values-or/strings.commonMain.cvr", 10L, 39L)
            val set94 = languageQualifierSet("pa")
            val item94 = ResourceItem(set94, "composeResources/org.maplibre.compose.generated/values-pa/strings.commonMain.cvr", 10L, 55L)
            val set95 = languageQualifierSet("pam")
            val item95 = ResourceItem(set95, "composeResources/org.maplibre.compose.generated/values-pam/strings.commonMain.cvr", 10L, 27L)
            val set96 = languageQualifierSet("pap")
            val item96 = ResourceItem(set96, "composeResources/org.maplibre.compose.generated/values-pap/strings.commonMain.cvr", 10L, 23L)
            val set97 = languageQualifierSet("pl")
            val item97 = ResourceItem(set97, "composeResources/org.maplibre.compose.generated/values-pl/strings.commonMain.cvr", 50L, 23L)
            val set98 = languageQualifierSet("pnb")
            val item98 = ResourceItem(set98, "composeResources/org.maplibre.compose.generated/values-pnb/strings.commonMain.cvr", 10L, 35L)
            val set99 = languageQualifierSet("ps")
            val item99 = ResourceItem(set99, "composeResources/org.maplibre.compose.generated/values-ps/strings.commonMain.cvr", 10L, 35L)
            val set100 = languageQualifierSet("pt")
            val item100 = ResourceItem(set100, "composeResources/org.maplibre.compose.generated/values-pt/strings.commonMain.cvr", 58L, 27L)
            val set101 = languageQualifierSet("qu")
            val item101 = ResourceItem(set101, "composeResources/org.maplibre.compose.generated/values-qu/strings.commonMain.cvr", 10L, 35L)
            val set102 = languageQualifierSet("ro")
            val item102 = ResourceItem(set102, "composeResources/org.maplibre.compose.generated/values-ro/strings.commonMain.cvr", 54L, 27L)
            val set103 = languageQualifierSet("ru")
            val item103 = ResourceItem(set103, "composeResources/org.maplibre.compose.generated/values-ru/strings.commonMain.cvr", 70L, 31L)
            val set104 = languageQualifierSet("sd")
            val item104 = ResourceItem(set104, "composeResources/org.maplibre.compose.generated/values-sd/strings.commonMain.cvr", 10L, 35L)
            val set105 = languageQualifierSet("se")
            val item105 = ResourceItem(set105, "composeResources/org.maplibre.compose.generated/values-se/strings.commonMain.cvr", 10L, 27L)
            val set106 = languageQualifierSet("si")
            val item106 = ResourceItem(set106, "composeResources/org.maplibre.compose.generated/values-si/strings.commonMain.cvr", 10L, 43L)
            val set107 = languageQualifierSet("sk")
            val item107 = ResourceItem(set107, "composeResources/org.maplibre.compose.generated/values-sk/strings.commonMain.cvr", 50L, 23L)
            val set108 = languageQualifierSet("sl")
            // sl compass at 42 follows the 31-long sl attribution (10+31+1).
            val item108 = ResourceItem(set108, "composeResources/org.maplibre.compose.generated/values-sl/strings.commonMain.cvr", 42L, 23L)
            val set109 = languageQualifierSet("sq")
            val item109 = ResourceItem(set109, "composeResources/org.maplibre.compose.generated/values-sq/strings.commonMain.cvr", 10L, 27L)
            val set110 = languageQualifierSet("sr")
            // sr compass at 62 follows sr attribution's 10+51, plus one.
            val item110 = ResourceItem(set110, "composeResources/org.maplibre.compose.generated/values-sr/strings.commonMain.cvr", 62L, 31L)
            val set111 = languageQualifierSet("su")
            val item111 = ResourceItem(set111, "composeResources/org.maplibre.compose.generated/values-su/strings.commonMain.cvr", 10L, 23L)
            val set112 = languageQualifierSet("sv")
            val item112 = ResourceItem(set112, "composeResources/org.maplibre.compose.generated/values-sv/strings.commonMain.cvr", 50L, 27L)
            val set113 = languageQualifierSet("sw")
            val item113 = ResourceItem(set113, "composeResources/org.maplibre.compose.generated/values-sw/strings.commonMain.cvr", 10L, 23L)
            val set114 = languageQualifierSet("ta")
            val item114 = ResourceItem(set114, "composeResources/org.maplibre.compose.generated/values-ta/strings.commonMain.cvr", 10L, 55L)
            val set115 = languageQualifierSet("te")
            val item115 = ResourceItem(set115, "composeResources/org.maplibre.compose.generated/values-te/strings.commonMain.cvr", 10L, 47L)
            val set116 = languageQualifierSet("tg")
            val item116 = ResourceItem(set116, "composeResources/org.maplibre.compose.generated/values-tg/strings.commonMain.cvr", 10L, 31L)
            val set117 = languageQualifierSet("th")
            val item117 = ResourceItem(set117, "composeResources/org.maplibre.compose.generated/values-th/strings.commonMain.cvr", 10L, 43L)
            val set118 = languageQualifierSet("tl")
            val item118 = ResourceItem(set118, "composeResources/org.maplibre.compose.generated/values-tl/strings.commonMain.cvr", 10L, 23L)
            val set119 = languageQualifierSet("tr")
            val item119 = ResourceItem(set119, "composeResources/org.maplibre.compose.generated/values-tr/strings.commonMain.cvr", 54L, 23L)
            val set120 = languageQualifierSet("tt")
            val item120 = ResourceItem(set120, "composeResources/org.maplibre.compose.generated/values-tt/strings.commonMain.cvr", 10L, 31L)
            val set121 = languageQualifierSet("uk")
            // uk compass at 66 follows uk attribution's 10+55, plus one. uk kilometers in branch
            // 15 then starts at 98 (66+31+1).
            val item121 = ResourceItem(set121, "composeResources/org.maplibre.compose.generated/values-uk/strings.commonMain.cvr", 66L, 31L)
            val set122 = languageQualifierSet("ur")
            val item122 = ResourceItem(set122, "composeResources/org.maplibre.compose.generated/values-ur/strings.commonMain.cvr", 10L, 35L)
            val set123 = languageQualifierSet("uz")
            val item123 = ResourceItem(set123, "composeResources/org.maplibre.compose.generated/values-uz/strings.commonMain.cvr", 10L, 23L)
            val set124 = languageQualifierSet("vi")
            val item124 = ResourceItem(set124, "composeResources/org.maplibre.compose.generated/values-vi/strings.commonMain.cvr", 10L, 27L)
            val set125 = languageQualifierSet("war")
            val item125 = ResourceItem(set125, "composeResources/org.maplibre.compose.generated/values-war/strings.commonMain.cvr", 10L, 23L)
            val set126 = languageQualifierSet("wuu")
            val item126 = ResourceItem(set126, "composeResources/org.maplibre.compose.generated/values-wuu/strings.commonMain.cvr", 10L, 27L)
            val set127 = languageQualifierSet("yi")
            val item127 = ResourceItem(set127, "composeResources/org.maplibre.compose.generated/values-yi/strings.commonMain.cvr", 10L, 31L)
            val set128 = languageQualifierSet("yue")
            val item128 = ResourceItem(set128, "composeResources/org.maplibre.compose.generated/values-yue/strings.commonMain.cvr", 10L, 23L)
            // zh-rHK compass at 54 follows its attribution range 10+43, plus one. The MO, TW and
            // plain zh items below use the same numbers because their attribution ranges match.
            val set129 = setOf(LanguageQualifier("zh"), RegionQualifier("HK"))
            val item129 = ResourceItem(set129, "composeResources/org.maplibre.compose.generated/values-zh-rHK/strings.commonMain.cvr", 54L, 27L)
            val set130 = setOf(LanguageQualifier("zh"), RegionQualifier("MO"))
            val item130 = ResourceItem(set130, "composeResources/org.maplibre.compose.generated/values-zh-rMO/strings.commonMain.cvr", 54L, 27L)
            val set131 = setOf(LanguageQualifier("zh"), RegionQualifier("TW"))
            val item131 = ResourceItem(set131, "composeResources/org.maplibre.compose.generated/values-zh-rTW/strings.commonMain.cvr", 54L, 27L)
            val set132 = languageQualifierSet("zh")
            val item132 = ResourceItem(set132, "composeResources/org.maplibre.compose.generated/values-zh/strings.commonMain.cvr", 54L, 27L)
            val set133 = emptySet<Qualifier>()
            // Unqualified compass starts at 50 after the unqualified attribution's 10+39. Ending
            // at 77, it puts the unqualified feet entry at 78.
            val item133 = ResourceItem(set133, "composeResources/org.maplibre.compose.generated/values/strings.commonMain.cvr", 50L, 27L)
            (arrayOfNulls<ResourceItem?>(123).also { it[0] = item11; it[1] = item12; it[2] = item13; it[3] = item14; it[4] = item15; it[5] = item16; it[6] = item17; it[7] = item18; it[8] = item19; it[9] = item20; it[10] = item21; it[11] = item22; it[12] = item23; it[13] = item24; it[14] = item25; it[15] = item26; it[16] = item27; it[17] = item28; it[18] = item29; it[19] = item30; it[20] = item31; it[21] = item32; it[22] = item33; it[23] = item34; it[24] = item35; it[25] = item36; it[26] = item37; it[27] = item38; it[28] = item39; it[29] = item40; it[30] = item41; it[31] = item42; it[32] = item43; it[33] = item44; it[34] = item45; it[35] = item46; it[36] = item47; it[37] = item48; it[38] = item49; it[39] = item50; it[40] = item51; it[41] = item52; it[42] = item53; it[43] = item54; it[44] = item55; it[45] = item56; it[46] = item57; it[47] = item58; it[48] = item59; it[49] = item60; it[50] = item61; it[51] = item62; it[52] = item63; it[53] = item64; it[54] = item65; it[55] = item66; it[56] = item67; it[57] = item68; it[58] = item69; it[59] = item70; it[60] = item71; it[61] = item72; it[62] = item73; it[63] = item74; it[64] = item75; it[65] = item76; it[66] = item77; it[67] = item78; it[68] = item79; it[69] = item80; it[70] = item81; it[71] = item82; it[72] = item83; it[73] = item84; it[74] = item85; it[75] = item86; it[76] = item87; it[77] = item88; it[78] = item89; it[79] = item90; it[80] = item91; it[81] = item92; it[82] = item93; it[83] = item94; it[84] = item95; it[85] = item96; it[86] = item97; it[87] = item98; it[88] = item99; it[89] = item100; it[90] = item101; it[91] = item102; it[92] = item103; it[93] = item104; it[94] = item105; it[95] = item106; it[96] = item107; it[97] = item108; it[98] = item109; it[99] = item110; it[100] = item111; it[101] = item112; it[102] = item113; it[103] = item114; it[104] = item115; it[105] = item116; it[106] = item117; it[107] = item118; it[108] = item119; it[109] = item120; it[110] = item121; it[111] = item122; it[112] = item123; it[113] = item124; it[114] = item125; it[115] = item126; it[116] = item127; it[117] = item128; it[118] = item129; it[119] = item130; it[120] = item131; it[121] = item132; it[122] = item133 }).filterNotNull()
                .toSet()
                .let { set -> StringResource(id = "string:compass", items = set) }
        }
        // Builds `string:feet_symbol` from just two items, en and unqualified. A locale other than
        // en has no language-specific item here and is left with the unqualified one.
        14 -> {
            val set4 = languageQualifierSet("en")
            // en feet starts at 78 (50+27+1, after en compass), size 23.
            val item4 = ResourceItem(set4, "composeResources/org.maplibre.compose.generated/values-en/strings.commonMain.cvr", 78L, 23L)
            val set5 = emptySet<Qualifier>()
            // The unqualified file has the same range as en, 78 and 23. Both files share identical
            // attribution (10, 39) and compass (50, 27) ranges ahead of it.
            val item5 = ResourceItem(set5, "composeResources/org.maplibre.compose.generated/values/strings.commonMain.cvr", 78L, 23L)
            (arrayOfNulls<ResourceItem?>(2).also { it[0] = item4; it[1] = item5 }).filterNotNull()
                .toSet()
                .let { set -> StringResource(id = "string:feet_symbol", items = set) }
        }
        // Builds `string:kilometers_symbol` differently from the other ids. A 25-slot array is
        // filled with the language items, and the unqualified item is appended afterwards in the
        // `let` below. That gives 26 items in all.
        15 -> {
            val set25 = languageQualifierSet("ar")
            // ar kilometers at 98 follows ar compass's 66+31, plus one.
            val item25 = ResourceItem(set25, "composeResources/org.maplibre.compose.generated/values-ar/strings.commonMain.cvr", 98L, 33L)
            val set26 = languageQualifierSet("av")
            // av has no earlier entries, so kilometers is first in its file and starts at 10.
            val item26 = ResourceItem(set26, "composeResources/org.maplibre.compose.generated/values-av/strings.commonMain.cvr", 10L, 33L)
            val set27 = languageQualifierSet("ba")
            // ba kilometers at 42 follows ba compass's 10+31, plus one. bg, cv, kk, ky, mk, mn, tg
            // and tt reach 42 the same way.
            val item27 = ResourceItem(set27, "composeResources/org.maplibre.compose.generated/values-ba/strings.commonMain.cvr", 42L, 33L)
            val set28 = languageQualifierSet("be")
            // be kilometers at 102 follows be compass's 70+31, plus one.
            val item28 = ResourceItem(set28, "composeResources/org.maplibre.compose.generated/values-be/strings.commonMain.cvr", 102L, 33L)
            val set29 = languageQualifierSet("bg")
            val item29 = ResourceItem(set29, "composeResources/org.maplibre.compose.generated/values-bg/strings.commonMain.cvr", 42L, 33L)
            val set30 = languageQualifierSet("ce")
            val item30 = ResourceItem(set30, "composeResources/org.maplibre.compose.generated/values-ce/strings.commonMain.cvr", 10L, 33L)
            val set31 = languageQualifierSet("cu")
            val item31 = ResourceItem(set31, "composeResources/org.maplibre.compose.generated/values-cu/strings.commonMain.cvr", 10L, 33L)
            val set32 = languageQualifierSet("cv")
            val item32 = ResourceItem(set32, "composeResources/org.maplibre.compose.generated/values-cv/strings.commonMain.cvr", 42L, 33L)
            val set33 = languageQualifierSet("en")
            // en kilometers at 102 comes after en feet (78+23+1). Its size is 29 where most others
            // here are 33.
            val item33 = ResourceItem(set33, "composeResources/org.maplibre.compose.generated/values-en/strings.commonMain.cvr", 102L, 29L)
            val set34 = languageQualifierSet("hy")
            // hy kilometers at 58 follows hy compass's 10+47, plus one.
            val item34 = ResourceItem(set34, "composeResources/org.maplibre.compose.generated/values-hy/strings.commonMain.cvr", 58L, 33L)
            val set35 = languageQualifierSet("ka")
            val item35 = ResourceItem(set35, "composeResources/org.maplibre.compose.generated/values-ka/strings.commonMain.cvr", 54L, 33L)
            val set36 = languageQualifierSet("kk")
            val item36 = ResourceItem(set36, "composeResources/org.maplibre.compose.generated/values-kk/strings.commonMain.cvr", 42L, 33L)
            val set37 = languageQualifierSet("ky")
            val item37 = ResourceItem(set37, "composeResources/org.maplibre.compose.generated/values-ky/strings.commonMain.cvr", 42L, 33L)
            val set38 = languageQualifierSet("mk")
            val item38 = ResourceItem(set38, "composeResources/org.maplibre.compose.generated/values-mk/strings.commonMain.cvr", 42L, 33L)
            val set39 = languageQualifierSet("mn")
            val item39 = ResourceItem(set39, "composeResources/org.maplibre.compose.generated/values-mn/strings.commonMain.cvr", 42L, 33L)
            val set40 = languageQualifierSet("ru")
            val item40 = ResourceItem(set40, "composeResources/org.maplibre.compose.generated/values-ru/strings.commonMain.cvr", 102L, 33L)
            val set41 = languageQualifierSet("sd")
            // sd kilometers at 46 follows sd compass's 10+35, plus one.
            val item41 = ResourceItem(set41, "composeResources/org.maplibre.compose.generated/values-sd/strings.commonMain.cvr", 46L, 33L)
            val set42 = languageQualifierSet("tg")
            val item42 = ResourceItem(set42, "composeResources/org.maplibre.compose.generated/values-tg/strings.commonMain.cvr", 42L, 33L)
            val set43 = languageQualifierSet("th")
            // th kilometers at 54 follows th compass's 10+43, plus one. ka arrives at 54 the same
            // way.
            val item43 = ResourceItem(set43, "composeResources/org.maplibre.compose.generated/values-th/strings.commonMain.cvr", 54L, 33L)
            val set44 = languageQualifierSet("tt")
            val item44 = ResourceItem(set44, "composeResources/org.maplibre.compose.generated/values-tt/strings.commonMain.cvr", 42L, 33L)
            val set45 = languageQualifierSet("uk")
            // uk kilometers at 98 follows uk compass's 66+31, plus one.
            val item45 = ResourceItem(set45, "composeResources/org.maplibre.compose.generated/values-uk/strings.commonMain.cvr", 98L, 33L)
            val set46 = setOf(LanguageQualifier("zh"), RegionQualifier("HK"))
            // zh-rHK kilometers at 82 follows its compass range 54+27, plus one. The other three
            // zh items repeat it.
            val item46 = ResourceItem(set46, "composeResources/org.maplibre.compose.generated/values-zh-rHK/strings.commonMain.cvr", 82L, 33L)
            val set47 = setOf(LanguageQualifier("zh"), RegionQualifier("MO"))
            val item47 = ResourceItem(set47, "composeResources/org.maplibre.compose.generated/values-zh-rMO/strings.commonMain.cvr", 82L, 33L)
            val set48 = setOf(LanguageQualifier("zh"), RegionQualifier("TW"))
            val item48 = ResourceItem(set48, "composeResources/org.maplibre.compose.generated/values-zh-rTW/strings.commonMain.cvr", 82L, 33L)
            val set49 = languageQualifierSet("zh")
            val item49 = ResourceItem(set49, "composeResources/org.maplibre.compose.generated/values-zh/strings.commonMain.cvr", 82L, 33L)
            (arrayOfNulls<ResourceItem?>(25).also { it[0] = item25; it[1] = item26; it[2] = item27; it[3] = item28; it[4] = item29; it[5] = item30; it[6] = item31; it[7] = item32; it[8] = item33; it[9] = item34; it[10] = item35; it[11] = item36; it[12] = item37; it[13] = item38; it[14] = item39; it[15] = item40; it[16] = item41; it[17] = item42; it[18] = item43; it[19] = item44; it[20] = item45; it[21] = item46; it[22] = item47; it[23] = item48; it[24] = item49 }).let { arr ->
                val set50 = emptySet<Qualifier>()
                // The unqualified item takes range 102 and 29, the same as en. Both files have the
                // same attribution, compass and feet ranges before it (10+39, 50+27, 78+23).
                val item50 = ResourceItem(set50, "composeResources/org.maplibre.compose.generated/values/strings.commonMain.cvr", 102L, 29L)
                // `plus` returns a new 26-element array with the item at the end and leaves `arr`
                // as it was. That new array is what `filterNotNull` and `toSet` receive, so the
                // unqualified item still ends up last.
                arr.plus(item50)
            }.filterNotNull()
                .toSet()
                .let { set -> StringResource(id = "string:kilometers_symbol", items = set) }
        }
        // `string:maplibre_logo_description` exists only in the unqualified file, so every locale
        // gets that one text. Its start, 132, follows the unqualified kilometers entry at 102+29,
        // plus one.
        16 -> {
            val set = emptySet<Qualifier>()
            val set1 = setOf(ResourceItem(set, "composeResources/org.maplibre.compose.generated/values/strings.commonMain.cvr", 132L, 45L))
            StringResource(id = "string:maplibre_logo_description", items = set1)
        }
        // Builds `string:meters_symbol` from 26 items. The language list is the same as
        // kilometers, and the unqualified item sits in the last slot instead of being appended.
        17 -> {
            val set = languageQualifierSet("ar")
            // ar meters at 132 follows ar kilometers's 98+33, plus one. be and ru reach 136 from
            // 102+33, plus one.
            val item = ResourceItem(set, "composeResources/org.maplibre.compose.generated/values-ar/strings.commonMain.cvr", 132L, 29L)
            val set1 = languageQualifierSet("av")
            // av meters at 44 follows av kilometers's 10+33, plus one.
            val item1 = ResourceItem(set1, "composeResources/org.maplibre.compose.generated/values-av/strings.commonMain.cvr", 44L, 25L)
            val set2 = languageQualifierSet("ba")
            val item2 = ResourceItem(set2, "composeResources/org.maplibre.compose.generated/values-ba/strings.commonMain.cvr", 76L, 25L)
            val set3 = languageQualifierSet("be")
            val item3 = ResourceItem(set3, "composeResources/org.maplibre.compose.generated/values-be/strings.commonMain.cvr", 136L, 25L)
            val set4 = languageQualifierSet("bg")
            val item4 = ResourceItem(set4, "composeResources/org.maplibre.compose.generated/values-bg/strings.commonMain.cvr", 76L, 25L)
            val set5 = languageQualifierSet("ce")
            val item5 = ResourceItem(set5, "composeResources/org.maplibre.compose.generated/values-ce/strings.commonMain.cvr", 44L, 25L)
            val set6 = languageQualifierSet("cu")
            val item6 = ResourceItem(set6, "composeResources/org.maplibre.compose.generated/values-cu/strings.commonMain.cvr", 44L, 25L)
            val set7 = languageQualifierSet("cv")
            val item7 = ResourceItem(set7, "composeResources/org.maplibre.compose.generated/values-cv/strings.commonMain.cvr", 76L, 25L)
            val set8 = languageQualifierSet("en")
            // en meters at 132 follows en kilometers's 102+29, plus one. With size 25 it ends at
            // 156, so en miles starts at 158.
            val item8 = ResourceItem(set8, "composeResources/org.maplibre.compose.generated/values-en/strings.commonMain.cvr", 132L, 25L)
            val set9 = languageQualifierSet("hy")
            // hy meters at 92 follows hy kilometers's 58+33, plus one.
            val item9 = ResourceItem(set9, "composeResources/org.maplibre.compose.generated/values-hy/strings.commonMain.cvr", 92L, 25L)
            val set10 = languageQualifierSet("ka")
            val item10 = ResourceItem(set10, "composeResources/org.maplibre.compose.generated/values-ka/strings.commonMain.cvr", 88L, 25L)
            val set11 = languageQualifierSet("kk")
            val item11 = ResourceItem(set11, "composeResources/org.maplibre.compose.generated/values-kk/strings.commonMain.cvr", 76L, 25L)
            val set12 = languageQualifierSet("ky")
            val item12 = ResourceItem(set12, "composeResources/org.maplibre.compose.generated/values-ky/strings.commonMain.cvr", 76L, 25L)
            val set13 = languageQualifierSet("mk")
            val item13 = ResourceItem(set13, "composeResources/org.maplibre.compose.generated/values-mk/strings.commonMain.cvr", 76L, 25L)
            val set14 = languageQualifierSet("mn")
            val item14 = ResourceItem(set14, "composeResources/org.maplibre.compose.generated/values-mn/strings.commonMain.cvr", 76L, 25L)
            val set15 = languageQualifierSet("ru")
            val item15 = ResourceItem(set15, "composeResources/org.maplibre.compose.generated/values-ru/strings.commonMain.cvr", 136L, 25L)
            val set16 = languageQualifierSet("sd")
            // sd meters at 80 follows sd kilometers's 46+33, plus one.
            val item16 = ResourceItem(set16, "composeResources/org.maplibre.compose.generated/values-sd/strings.commonMain.cvr", 80L, 25L)
            val set17 = languageQualifierSet("tg")
            val item17 = ResourceItem(set17, "composeResources/org.maplibre.compose.generated/values-tg/strings.commonMain.cvr", 76L, 25L)
            val set18 = languageQualifierSet("th")
            val item18 = ResourceItem(set18, "composeResources/org.maplibre.compose.generated/values-th/strings.commonMain.cvr", 88L, 25L)
            val set19 = languageQualifierSet("tt")
            val item19 = ResourceItem(set19, "composeResources/org.maplibre.compose.generated/values-tt/strings.commonMain.cvr", 76L, 25L)
            val set20 = languageQualifierSet("uk")
            val item20 = ResourceItem(set20, "composeResources/org.maplibre.compose.generated/values-uk/strings.commonMain.cvr", 132L, 25L)
            val set21 = setOf(LanguageQualifier("zh"), RegionQualifier("HK"))
            // zh-rHK meters at 116 follows its kilometers range 82+33, plus one. MO, TW and plain
            // zh share it.
            val item21 = ResourceItem(set21, "composeResources/org.maplibre.compose.generated/values-zh-rHK/strings.commonMain.cvr", 116L, 25L)
            val set22 = setOf(LanguageQualifier("zh"), RegionQualifier("MO"))
            val item22 = ResourceItem(set22, "composeResources/org.maplibre.compose.generated/values-zh-rMO/strings.commonMain.cvr", 116L, 25L)
            val set23 = setOf(LanguageQualifier("zh"), RegionQualifier("TW"))
            val item23 = ResourceItem(set23, "composeResources/org.maplibre.compose.generated/values-zh-rTW/strings.commonMain.cvr", 116L, 25L)
            val set24 = languageQualifierSet("zh")
            val item24 = ResourceItem(set24, "composeResources/org.maplibre.compose.generated/values-zh/strings.commonMain.cvr", 116L, 25L)
            val emptySet = emptySet<Qualifier>()
            // Unqualified meters starts at 178, not 132 as in en. The unqualified file also holds
            // the 45-long logo description at 132, which ends at 176, so 178 is 132+45+1.
            val item25 = ResourceItem(emptySet, "composeResources/org.maplibre.compose.generated/values/strings.commonMain.cvr", 178L, 25L)
            (arrayOfNulls<ResourceItem?>(26).also {
                // Slots 0 to 25 are assigned in item order with none skipped, so `filterNotNull`
                // keeps all 26 and the unqualified item stays last.
                it[0] = item
                it[1] = item1
                it[2] = item2
                it[3] = item3
                it[4] = item4
                it[5] = item5
                it[6] = item6
                it[7] = item7
                it[8] = item8
                it[9] = item9
                it[10] = item10
                it[11] = item11
                it[12] = item12
                it[13] = item13
                it[14] = item14
                it[15] = item15
                it[16] = item16
                it[17] = item17
                it[18] = item18
                it[19] = item19
                it[20] = item20
                it[21] = item21
                it[22] = item22
                it[23] = item23
                it[24] = item24
                it[25] = item25
            }).filterNotNull()
                .toSet()
                .let { StringResource(id = "string:meters_symbol", items = it) }
        }

        // Built inline with `setOf` and no intermediate array. en starts at 158 (132+25+1, after
        // en meters) and the unqualified item at 204 (178+25+1). Both have size 24.
        18 -> StringResource(
            id = "string:miles_symbol",
            items = setOf(
                ResourceItem(
                    languageQualifierSet("en"),
                    "composeResources/org.maplibre.compose.generated/values-en/strings.commonMain.cvr",
                    158L,
                    24L
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/org.maplibre.compose.generated/values/strings.commonMain.cvr",
                    204L,
                    24L
                )
            )
        )

        // Same inline shape as miles, one entry further on in each file. en starts at 183
        // (158+24+1) and the unqualified item at 229 (204+24+1).
        19 -> StringResource(
            id = "string:yards_symbol",
            items = setOf(
                ResourceItem(
                    languageQualifierSet("en"),
                    "composeResources/org.maplibre.compose.generated/values-en/strings.commonMain.cvr",
                    183L,
                    24L
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/org.maplibre.compose.generated/values/strings.commonMain.cvr",
                    229L,
                    24L
                )
            )
        )

        // The thread is started before it is returned, so the caller receives a running
        // `HandlerThread` whose looper it can use. Every call creates and starts another thread,
        // and each keeps running until someone calls `quit` or `quitSafely` on it.
        20 -> HandlerThread("AndroidLocationProvider").also { it.start() }
        // Returns a new `PolymorphicSerializer` for `TimeSource.Monotonic.ValueTimeMark`. A
        // polymorphic serializer looks up the concrete subclass in the serializers module at use
        // time, so encoding fails with a `SerializationException` unless a matching subclass is
        // registered there.
        21 -> PolymorphicSerializer(TimeSource.Monotonic.ValueTimeMark::class)
        // Builds a second, separate serializer of the same kind as branch 21, so the two ids yield
        // distinct instances.
        22 -> PolymorphicSerializer(TimeSource.Monotonic.ValueTimeMark::class)
        // These ids return `Unit` just as the `else` arm does, so any id outside 0 to 22 quietly
        // yields `Unit`.
        23, 24, 25, 26, 27, 28 -> Unit
        else -> Unit
    }
}
