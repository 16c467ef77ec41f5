/*
 * Prints the AnalyticsEnums descriptor after registering its extensions into a new full registry:
 * first the file name, then each enum type's name, each followed by one indented line per value.
 */
import com.android.tools.build.gradle.internal.profile.AnalyticsEnums;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;

/** Example caller: registers the file's extensions, then prints every enum type and its values. */
public final class PrintAnalyticsEnums {
  public static void main(String[] args) {
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    AnalyticsEnums.registerAllExtensions(registry);

    FileDescriptor file = AnalyticsEnums.getDescriptor();
    System.out.println(file.getName());
    for (EnumDescriptor type : file.getEnumTypes()) {
      System.out.println(type.getName());
      for (EnumValueDescriptor value : type.getValues()) {
        // Each value line is two spaces, the number, the name, and " (deprecated)" only when the
        // value's options set the deprecated flag, e.g. "  9 DEPRECATED_JACOCO (deprecated)".
        System.out.println(
            "  " + value.getNumber() + " " + value.getName()
                + (value.getOptions().getDeprecated() ? " (deprecated)" : ""));
      }
    }
  }
}
