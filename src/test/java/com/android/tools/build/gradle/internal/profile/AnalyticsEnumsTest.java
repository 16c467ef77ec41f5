/*
 * Checks the AnalyticsEnums descriptor: its file-level options, the order and value counts of its
 * seven enum types, sample value numbers, names and deprecated flags, and that a repeated
 * getDescriptor call returns the same instance. A second test checks only that extension
 * registration completes for both a lite and a full registry.
 */
package com.android.tools.build.gradle.internal.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import java.util.List;
import org.junit.Test;

public class AnalyticsEnumsTest {
  @Test
  public void getDescriptorBuildsTheFileOnce() {
    FileDescriptor file = AnalyticsEnums.getDescriptor();
    assertEquals("analytics_enums.proto", file.getName());
    assertEquals(FileDescriptor.Syntax.PROTO3, file.getSyntax());
    assertEquals(
        "com.android.tools.build.gradle.internal.profile", file.getOptions().getJavaPackage());
    assertTrue(file.getOptions().getJavaMultipleFiles());

    String[] names = {
      "GradleTransformExecutionType", "GradleTaskExecutionType", "BooleanOption",
      "OptionalBooleanOption", "IntegerOption", "LongOption", "StringOption"
    };
    // Sizes line up by index with names; the three-argument assertEquals uses the type name as its
    // failure message, so a count mismatch reports which enum differs.
    int[] sizes = {44, 180, 75, 5, 11, 2, 25};
    List<EnumDescriptor> types = file.getEnumTypes();
    // Checking the count first keeps the loop, which is bounded by names.length, from calling
    // types.get past the end of a shorter list.
    assertEquals(names.length, types.size());
    for (int i = 0; i < names.length; i++) {
      assertEquals(names[i], types.get(i).getName());
      assertEquals(names[i], sizes[i], types.get(i).getValues().size());
    }

    EnumDescriptor transforms = file.findEnumTypeByName("GradleTransformExecutionType");
    assertEquals("DEX", transforms.findValueByNumber(1).getName());
    assertFalse(transforms.findValueByNumber(1).getOptions().getDeprecated());
    assertEquals(9, transforms.findValueByName("DEPRECATED_JACOCO").getNumber());
    assertTrue(transforms.findValueByNumber(9).getOptions().getDeprecated());

    EnumDescriptor tasks = file.findEnumTypeByName("GradleTaskExecutionType");
    assertEquals("BUILD_ARTIFACT_REPORT", tasks.findValueByNumber(128).getName());
    assertEquals(
        179, tasks.findValueByName("CREATE_NON_NAMESPACED_LIBRARY_MANIFEST").getNumber());
    assertEquals("UNKNOWN_STRING_OPTION",
        file.findEnumTypeByName("StringOption").findValueByNumber(0).getName());

    // assertSame rather than assertEquals: the second call must return the identical object, not
    // an equal rebuilt one.
    assertSame(file, AnalyticsEnums.getDescriptor());
  }

  @Test
  public void registerAllExtensionsReturnsForBothRegistries() {
    // No assertions: the test passes as long as neither overload throws.
    AnalyticsEnums.registerAllExtensions(ExtensionRegistryLite.newInstance());
    AnalyticsEnums.registerAllExtensions(ExtensionRegistry.newInstance());
  }
}
