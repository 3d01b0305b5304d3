/*
 * Converts a list of installed-mod records to and from bytes with DataOutputStream and
 * DataInputStream. The layout is a version int and an entry count. Each entry then holds an id, a
 * length-prefixed UTF-8 title and path, a long size, a counted list of length-prefixed file names
 * and an enabled flag. Reading mirrors writing field for field, so a change to one method needs
 * the same change in the other.
 */
package ru.valronor.common.core.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import ru.valronor.common.core.model.InstalledModModel

object CatalogSerializer {

    /**
     * Written first and checked on read; data carrying any other value is rejected.
     */
    private const val VERSION = 1

    @Throws(IOException::class)
    fun serializeCatalog(catalog: List<InstalledModModel>): ByteArray {
        // Пишем все данные в byte arrays
        return ByteArrayOutputStream().use { baos ->
            DataOutputStream(baos).use { dos ->
                dos.writeInt(VERSION)
                dos.writeInt(catalog.size)

                for (item in catalog) {
                    dos.writeInt(item.id)

                    // Each string is an int byte count followed by its UTF-8 bytes; "Abc" gives 3
                    // then three bytes, while a non-ASCII letter adds two or more to the count.
                    item.title.toByteArray(Charsets.UTF_8).let { b ->
                        dos.writeInt(b.size); dos.write(b)
                    }

                    item.path.toByteArray(Charsets.UTF_8).let { b ->
                        dos.writeInt(b.size); dos.write(b)
                    }

                    dos.writeLong(item.size)

                    val files = item.files
                    dos.writeInt(files.size)
                    for (f in files) {
                        f.toByteArray(Charsets.UTF_8).let { b ->
                            dos.writeInt(b.size); dos.write(b)
                        }
                    }

                    dos.writeBoolean(item.enabled)
                }
                dos.flush()
                baos.toByteArray()
            }
        }
    }

    @Throws(IOException::class)
    fun deserializeCatalog(data: ByteArray?): List<InstalledModModel> {
        val result = ArrayList<InstalledModModel>()

        ByteArrayInputStream(data).use { bais ->
            DataInputStream(bais).use { dis ->

                val version = dis.readInt()

                // A wrong version stops reading with an IOException before any entry is parsed.
                if (version != VERSION) {
                    throw java.io.IOException("Unsupported spec version: $version")
                }

                val entries = dis.readInt()

                repeat(entries) {
                    val id = dis.readInt()

                    val titleLen = dis.readInt()
                    val titleBytes = ByteArray(titleLen)

                    dis.readFully(titleBytes)
                    val title = titleBytes.toString(Charsets.UTF_8)

                    val pathLen = dis.readInt()
                    val pathBytes = ByteArray(pathLen)

                    dis.readFully(pathBytes)
                    val path = pathBytes.toString(Charsets.UTF_8)

                    val size = dis.readLong()
                    val filesCount = dis.readInt()
                    // A LinkedHashSet keeps file names in written order but drops duplicates, so a
                    // list with a repeated name reads back shorter.
                    val files = LinkedHashSet<String>()

                    repeat(filesCount) {
                        val fl = dis.readInt()
                        val fb = ByteArray(fl)

                        dis.readFully(fb)
                        files.add(fb.toString(Charsets.UTF_8))
                    }

                    val enabled = dis.readBoolean()

                    result.add(
                        InstalledModModel(
                            id = id,
                            title = title,
                            path = path,
                            size = size,
                            files = files,
                            enabled = enabled
                        )
                    )
                }
            }
        }

        // Truncated input makes readInt or readFully throw EOFException, an IOException, so no
        // partial list is returned.
        return result
    }
}
