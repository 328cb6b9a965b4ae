// Stand-in for DataFixerUpper's DynamicOps: the data format a codec reads and writes. The stand-in
// codecs know their format themselves, so it has no members.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
