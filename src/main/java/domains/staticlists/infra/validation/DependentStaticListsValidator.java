/*
 * Checks that a bean's static-list codes agree when one list depends on another. At initialization
 * it walks the annotated class, and the nested classes named by the annotation's field
 * descriptors, to collect each StaticListValid constraint with its field path. It then pairs each
 * constraint whose list has a parent list with the field that holds that parent. At validation
 * time it reads both values of each pair and asks DependentStaticListHolder whether the child code
 * is allowed under the parent code. Each failure records a violation and message arguments.
 */
package domains.staticlists.infra.validation;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;
import domains.staticlists.infra.DependentStaticListHolder;

import fr.maif.validations.Rule;

import io.vavr.API;
import io.vavr.Tuple;
import io.vavr.Tuple2;
import io.vavr.collection.List;
import io.vavr.control.Option;
import io.vavr.control.Try;

import java.lang.reflect.Field;
import java.util.Objects;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.metadata.BeanDescriptor;
import javax.validation.metadata.ConstraintDescriptor;
import javax.validation.metadata.ContainerElementTypeDescriptor;
import javax.validation.metadata.PropertyDescriptor;

import libs.validation.Rules;

import lombok.AllArgsConstructor;
import lombok.SneakyThrows;
import lombok.ToString;

public class DependentStaticListsValidator implements ConstraintValidator<DependentStaticLists, Object> {

    private String message;
    private Class<?> clazz;

    /**
     * Filled by initialize, which must run before isValid; an empty list makes every value valid.
     */
    private List<FieldWithParentDef> fieldsWithParent;

    /**
     * A chain of fields from the validated root object down to a nested property, named by joining
     * the field names with dots.
     */
    @AllArgsConstructor
    private static class Fields {
        List<Field> path;

        public static Fields of(Field... fields) {
            return new Fields(API.List(fields));
        }

        public String getName() {
            return path.map(f -> f.getName()).mkString(".");
        }

        public String toString() {
            return getName();
        }

        public Object get(Object v) {
            // Walks the path one field at a time. A null at any step yields null, and an Option is
            // unwrapped to its value or null, so the path address.city over address = Some(a)
            // reads a.city.
            return path.foldLeft(v, (final Object o, final Field field) -> {
                try {
                    if(Objects.isNull(o)) {
                        return null;
                    } else {
                        Object res = field.get(o);
                        if(Objects.isNull(res)) {
                            return null;
                        } else if(res instanceof Option) {
                            return ((Option<Object>) res).getOrNull();
                        } else  {
                            return res;
                        }
                    }
                } catch (IllegalAccessException e) {
                    // An unreadable field yields null, which isValid treats as a missing value.
                    return null;
                }
            });
        }
    }

    @AllArgsConstructor
    @ToString
    private static class FieldWithParentDef {
        public Fields field;
        public StaticListValid annotation;
        public Fields parentField;
    }

    @SneakyThrows
    static String getValue(Fields field, Object v) {
        Object res = field.get(v);
        if (res instanceof String) {
            return (String) res;
        } else if (res instanceof Option) {
            Option<String> opt = (Option<String>) res;
            return opt.getOrNull();
        } else {
            return null;
        }
    }

    @SneakyThrows
    static String getValue(Field field, Object v) {
        Object res = field.get(v);
        if (res instanceof String) {
            return (String) res;
        } else if (res instanceof Option) {
            Option<String> opt = (Option<String>) res;
            return opt.getOrNull();
        } else {
            return null;
        }
    }

    public boolean isValid(Object value, ConstraintValidatorContext context) {
        // The default violation is turned off, so only the violations added below are reported,
        // each attached to its own property node.
        context.disableDefaultConstraintViolation();
        // The list is mapped eagerly before the fold, so every pair is checked and every failing
        // field gets a violation; Try.get rethrows any error raised by the lookups.
        return fieldsWithParent.map(def -> Try.of(() -> {
            String child = getValue(def.field, value);
            String parent = getValue(def.parentField, value);
            // A pair with either value missing passes.
            if(child != null && parent != null) {
                String listName = def.annotation.name();
                // A language set for the current thread wins over the annotation's default;
                // flatMap flattens the stored Option.
                String language = Option.of(Rules.VALIDATION_THREAD.get()).flatMap(x -> x).getOrElse(def.annotation.language());
                boolean isValid = DependentStaticListHolder.isValid(language, parent, listName, child);
                if(!isValid) {
                    Rules.ArgsHolder argsHolder = Rules.ARGS_THREAD.get();
                    String availables = DependentStaticListHolder
                            .availableCodesAndLabels(language, listName, parent)
                            .map(t -> t._1 + ":" + t._2)
                            .sorted()
                            .mkString("[",",", "]");
                    // Arguments are keyed by field name, a dash and the message. They carry the
                    // allowed code:label pairs sorted inside brackets, then the child code, then
                    // the parent code.
                    argsHolder.addArgs(def.field.getName()+"-"+message, new String[]{availables, child, parent});
                    context.buildConstraintViolationWithTemplate(message)
                            .addPropertyNode(def.field.getName())
                            .addConstraintViolation();
                }
                return isValid;
            } else {
                return true;
            }
        }).get()).foldLeft(true, Boolean::logicalAnd);
    }

    @Override
    public void initialize(DependentStaticLists constraintAnnotation) {
        this.clazz = constraintAnnotation.clazz();
        this.message = constraintAnnotation.message();
        List<DependentStaticLists.FieldDesc> dependentFields = List.of(constraintAnnotation.dependentFields());
        List<Tuple2<Fields, StaticListValid>> constraints = extractConstraints(List.empty(), clazz, dependentFields)
                .map(tuple -> tuple.map1(Fields::new));

        // A constraint is kept only if DependentStaticListHolder names a parent list for it and
        // some collected constraint uses that list; the first such constraint gives the parent
        // field.
        this.fieldsWithParent = constraints.flatMap(item -> {
            return DependentStaticListHolder.parentName(item._2.name())
                    .flatMap(parentName -> constraints.find(c -> c._2.name().equals(parentName)))
                    .map(parent -> new FieldWithParentDef(item._1, item._2, parent._1));
        });
    }

    private List<Tuple2<List<Field>, StaticListValid>> extractConstraints(List<Field> root, Class<?> clazz, List<DependentStaticLists.FieldDesc> fields) {
        List<Field> declaredFields = List.of(clazz.getDeclaredFields());
        // Fields are made accessible here because Fields.get and getValue read them reflectively
        // later.
        declaredFields.forEach(f -> f.setAccessible(true));
        BeanDescriptor props = Rule.validator.get().getConstraintsForClass(clazz);
        return declaredFields.flatMap(f -> {
            List<Tuple2<List<Field>, StaticListValid>> r = extractConstraint(props, f).map(tuple -> tuple.map1(fa -> root.append(fa)));

            // Recursion follows a field only when a descriptor's path equals its simple name, so a
            // descriptor matches that name at any depth.
            Option<DependentStaticLists.FieldDesc> desc = get(fields, f);
            if(desc.isDefined()) {
                Class<?> childClazz = desc.get().clazz();
                return r.appendAll(extractConstraints(root.append(f), childClazz, fields));
            } else {
                return r;
            }
        });
    }

    Option<DependentStaticLists.FieldDesc> get(List<DependentStaticLists.FieldDesc> fields, Field f) {
        return fields.find(fd -> fd.path().equals(f.getName()));
    }

    private List<Tuple2<Field, StaticListValid>> extractConstraint(final BeanDescriptor props, Field f) {
        // getConstraintsForProperty gives null for an unconstrained property, and Option turns
        // that into no results.
        return Option.of(props.getConstraintsForProperty(f.getName()))
                .toList()
                .flatMap((PropertyDescriptor p) -> {
                    // Constraints on container elements, such as a type argument, are gathered
                    // with those on the property itself, and only StaticListValid ones are kept.
                    return List.ofAll(p.getConstrainedContainerElementTypes())
                            .flatMap((ContainerElementTypeDescriptor t) -> List.ofAll(t.getConstraintDescriptors()))
                            .<java.lang.annotation.Annotation>map(ConstraintDescriptor::getAnnotation)
                            .appendAll(List.ofAll(p.getConstraintDescriptors()).map(ConstraintDescriptor::getAnnotation))
                            .filter(a -> a.annotationType().equals(StaticListValid.class))
                            .map(a -> Tuple.of(f, (StaticListValid) a));
                });
    }
}
