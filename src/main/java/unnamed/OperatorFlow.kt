/*
 * Adapts values from an upstream flow before passing them to a downstream collector, with one
 * integer fixed at construction choosing the conversion for every value. Most branches read one
 * key from a DataStore Preferences snapshot and substitute a default when it is absent. Other
 * branches drop false or null values, unwrap a state object, flatten a nested flow, or reshape
 * lists of installed mods. Each branch casts the value to the type it expects, so a mismatched
 * source fails with ClassCastException inside emit.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Collector shared by several flow operators; [variant] selects which transformation
 * is applied before the value is passed on to [downstream].
 */
class OperatorFlow(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val variant: Int
) : FlowCollector<Any?> {

    /**
     * Emits every value of the given flow straight to downstream without passing through emit, and
     * suspends until that flow completes; only variant 3 uses it.
     */
    suspend fun collectFrom(source: Flow<Any?>) {
        downstream.emitAll(source)
    }

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                if (value is FlowEvent) downstream.emit(value)
            }

            1 -> {
                // Only hn1 yields a value; x37 rethrows its stored throwable into the collecting
                // coroutine, and the remaining three states end collection with
                // IllegalStateException.
                when (val state = value as ka8) {
                    is x37 -> throw state.b
                    is hn1 -> downstream.emit(state.b)
                    is qr2, is u39, is uy5 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            2 -> {
                // False is dropped rather than emitted, so downstream only ever receives true;
                // variants 10 and 24 do the same.
                if (value as Boolean) downstream.emit(value)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                collectFrom(value as Flow<Any?>)
            }

            4 -> {
                // Null values are filtered out, so downstream never sees null here.
                if (value != null) downstream.emit(value)
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val mods = value as List<InstalledModModel>
                // The default locale is read once per emitted list, so a locale change takes
                // effect only from the next emission.
                val isEnglish = Locale.getDefault().language == Locale.ENGLISH.language
                val remapped = mods.map { model ->
                    if (!isEnglish) return@map model
                    // Falls back to title when titleEn is null or is rejected by wc8.A0.
                    val enTitle = model.titleEn?.takeIf { !wc8.A0(it) } ?: model.title
                    model.copy(title = enTitle)
                }
                downstream.emit(remapped)
            }

            6 -> {
                // For every enabled mod, the earlier enabled mods that share one of its files
                @Suppress("UNCHECKED_CAST")
                val source = value as List<InstalledModModel>
                // A linked map keeps keys in the same order as their mods appear in the source
                // list.
                val deps = linkedMapOf<InstalledModModel, List<InstalledModModel>>()
                for (i in source.indices) {
                    val record = source[i]
                    if (!record.enabled) continue
                    // Entries whose wc8.B0 result is '/' take no part in the comparison.
                    val reqs = record.files.filter { wc8.B0(it) != '/' }
                        .map { s -> wc8.R0('/', s, s) }
                    val matched = mutableListOf<InstalledModModel>()
                    // Only earlier indices are scanned, so for enabled mods A, B, C where A and C
                    // share a key, C maps to [A] and A gets no entry; the cost grows quadratically
                    // with list size.
                    for (j in 0 until i) {
                        val second = source[j]
                        if (!second.enabled) continue
                        if (second.files.any { f -> wc8.B0(f) != '/' && reqs.contains(wc8.R0('/', f, f)) }) {
                            matched += second
                        }
                    }
                    // Mods with no matches are left out instead of mapping to empty lists.
                    if (matched.isNotEmpty()) deps[record] = matched
                }
                downstream.emit(deps)
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<InstalledModModel>
                downstream.emit(NamedIcon(z11.Z0(z11.L0(list.map { it.id })), list))
            }

            8, 9 -> {
                // A null Long becomes the sentinel -1.
                downstream.emit(value as Long? ?: -1L)
            }

            10 -> {
                if (value as Boolean) downstream.emit(value)
            }

            11 -> {
                downstream.emit((value as Preferences)[ResultKeys.VALUE])
            }

            12 -> {
                // Comparing with true makes an absent key read as false.
                downstream.emit((value as Preferences)[ResultKeys.ENABLED] == true)
            }

            13 -> {
                downstream.emit((value as Preferences)[ResultKeys.FLAG] as Boolean? ?: false)
            }

            14 -> {
                val rawJson = (value as Preferences)[ResultKeys.TEXT] as String?
                val list = if (rawJson != null) {
                    // The nullable serializer turns a JSON null into an empty list; malformed JSON
                    // throws out of emit.
                    JsonFormats.json.decodeFromString(
                        ListSerializer(InstalledModModel.serializer()).nullable,
                        rawJson
                    ) ?: emptyList()
                } else {
                    emptyList()
                }
                downstream.emit(list)
            }

            15 -> {
                // An absent key yields "ru".
                downstream.emit((value as Preferences)[ResultKeys.LABEL] as String? ?: "ru")
            }

            16 -> {
                downstream.emit((value as Preferences)[ResultKeys.RAW_VALUE])
            }

            17 -> {
                // An absent key yields true, as in variant 18.
                downstream.emit((value as Preferences)[ResultKeys.ACTIVE] as Boolean? ?: true)
            }

            18 -> {
                downstream.emit((value as Preferences)[ResultKeys.HIDDEN] as Boolean? ?: true)
            }

            19 -> {
                val row = value as Preferences
                downstream.emit(
                    row[ResultKeys.SELECTED] == true
                            || row[ResultKeys.FIRST] == true
                            || row[ResultKeys.SECOND] == true
                )
            }

            20 -> {
                // An absent key yields -1.
                downstream.emit((value as Preferences)[ResultKeys.INDEX] as Int? ?: -1)
            }

            21 -> {
                downstream.emit((value as Preferences)[ResultKeys.TITLE])
            }

            22 -> {
                downstream.emit((value as Preferences)[ResultKeys.SUMMARY])
            }

            23 -> {
                downstream.emit((value as Preferences)[ResultKeys.GROUP])
            }

            24 -> {
                if (value as Boolean) downstream.emit(value)
            }

            25 -> {
                val id = (value as Number).toInt()
                // An id matching no entry falls back to AUTO.
                downstream.emit(ModeOption.entries.firstOrNull { option -> option.id == id } ?: ModeOption.AUTO)
            }

            26 -> {
                val code = value as String
                // An unknown code falls back to RU.
                downstream.emit(LanguageOption.entries.firstOrNull { option -> option.code == code } ?: LanguageOption.RU)
            }

            27, 28 -> {
                downstream.emit(MappingUtil.transform(value as ListTransform, false))
            }

            else -> {
                // Every other variant, including negative ones, passes true where 27 and 28 pass
                // false.
                downstream.emit(MappingUtil.transform(value as ListTransform, true))
            }
        }
    }
}
