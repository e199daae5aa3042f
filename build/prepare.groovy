// Build step run by gmavenplus at `initialize` (see pom.xml). It does what the Android Gradle plugin
// would do for this Maven build:
//  1. puts each AAR's classes.jar on the class path (Maven leaves AARs off it);
//  2. lays out the sources to compile: src/main/java less the paths named in not-compiled.txt,
//     as a tree of links under target/build-src;
//  3. merges the app's and the AARs' resources, compiles them with Debian's aapt into the resource
//     apk that Robolectric loads, and writes one R class per R package (the app's, the ones the
//     compiled code names, the libraries') from that one id table.
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.zip.ZipFile
import javax.tools.ToolProvider

File base = project.basedir
File target = new File(project.build.directory)
File frameworkRes = new File('/usr/share/android-framework-res/framework-res.apk')

// ---------------------------------------------------------------- 1. AARs
def jarHandler = session.container.lookup(org.apache.maven.artifact.handler.ArtifactHandler, 'jar')
def libraries = []   // [dir, package]
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
    File dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    File done = new File(dir, '.unpacked')
    if (!done.exists()) {
        dir.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory || e.name.contains('..')) return
                if (!(e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name == 'R.txt' ||
                        e.name.startsWith('res/') || (e.name.startsWith('libs/') && e.name.endsWith('.jar')))) return
                File out = new File(dir, e.name)
                out.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { out.bytes = it.bytes }
            }
        }
        done.parentFile.mkdirs()
        done.text = ''
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = jarHandler
    }
    File manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = manifest.exists() ? (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    libraries << [dir: dir, pkg: pkg, name: a.artifactId]
}

// -Dextra.cp=dir1:dir2 adds class folders or jars (e.g. another build's classes) to the class path
(project.properties['extra.cp'] ?: System.getProperty('extra.cp') ?: '').split(':')*.trim().findAll { it }.eachWithIndex { String path, int i ->
    def extra = new org.apache.maven.artifact.DefaultArtifact('local.extra', "extra${i}", '1', 'compile', 'jar', null, jarHandler)
    extra.file = new File(path)
    project.artifacts.add(extra)
    // later mojos rebuild the artifact set from the resolved ones
    def field = org.apache.maven.project.MavenProject.getDeclaredField('resolvedArtifacts')
    field.accessible = true
    if (field.get(project) != null) field.get(project).add(extra)
}

// ---------------------------------------------------------------- 2. sources
// -Donly=a/b,c/d compiles just those paths (and stubs/), for working on one part at a time; then
// only the entries of not-compiled.txt that lie inside them apply.
File javaRoot = new File(base, 'src/main/java')
File stubsRoot = new File(base, 'stubs')
def only = (project.properties['only'] ?: System.getProperty('only') ?: '').split(',')*.trim().findAll { it }*.replaceAll('/+$', '')
// -Dstubs=a/b,c/d takes just those paths of stubs/ (default: all of stubs/)
def stubsOnly = (project.properties['stubs'] ?: System.getProperty('stubs') ?: '').split(',')*.trim().findAll { it }*.replaceAll('/+$', '')
def excluded = []
new File(base, 'not-compiled.txt').eachLine { line ->
    line = line.replaceAll(/#.*/, '').trim()
    if (line) excluded << line.split(/\s+/)[0].replaceAll('/+$', '')
}
if (only) excluded = excluded.findAll { e -> only.any { e.startsWith(it + '/') } }
excluded = excluded.toSet()
boolean under(String rel, Collection dirs) {
    dirs.any { rel == it || rel.startsWith(it + '/') }
}
File buildSrc = new File(target, 'build-src')
buildSrc.deleteDir()
def compiled = []
[javaRoot, stubsRoot].findAll { it.exists() }.each { File root ->
    Path rootPath = root.toPath()
    Files.walk(rootPath).withCloseable { stream ->
        stream.filter { Files.isRegularFile(it) }.forEach { Path p ->
            String rel = rootPath.relativize(p).toString().replace('\\', '/')
            if (!(rel.endsWith('.kt') || rel.endsWith('.java')) || under(rel, excluded)) return
            if (root == javaRoot && only && !under(rel, only)) return
            if (root == stubsRoot && stubsOnly && !under(rel, stubsOnly)) return
            compiled << [root, rel]
            Path link = buildSrc.toPath().resolve(rel)
            Files.createDirectories(link.parent)
            Files.createSymbolicLink(link, p.toAbsolutePath())
        }
    }
}
// tests: src/test/kotlin and src/test/java, less those under paths not compiled; in -Donly mode just
// the tests under those paths
File buildTestSrc = new File(target, 'build-test-src')
buildTestSrc.deleteDir()
buildTestSrc.mkdirs()
['src/test/kotlin', 'src/test/java'].collect { new File(base, it) }.findAll { it.exists() }.each { File root ->
    Path rootPath = root.toPath()
    Files.walk(rootPath).withCloseable { stream ->
        stream.filter { Files.isRegularFile(it) }.forEach { Path p ->
            String rel = rootPath.relativize(p).toString().replace('\\', '/')
            if ((only && !under(rel, only)) || under(rel, excluded)) return
            Path link = buildTestSrc.toPath().resolve(rel)
            Files.createDirectories(link.parent)
            Files.createSymbolicLink(link, p.toAbsolutePath())
        }
    }
}
project.testCompileSourceRoots.clear()
project.testCompileSourceRoots.add(buildTestSrc.absolutePath)
project.compileSourceRoots.clear()
project.compileSourceRoots.add(buildSrc.absolutePath)
log.info("prepare: ${compiled.size()} source files to compile, ${libraries.size()} AARs on the class path")

// ---------------------------------------------------------------- 3. resources
// R packages: the app's, the libraries', and every package whose R the compiled code names.
def rPackages = new TreeSet<String>()
rPackages << 'com.naver.series'
compiled.each { root, rel ->
    String text = new File(root, rel).getText('UTF-8')
    def m = text =~ /(?m)^\s*package\s+([\w.]+)/
    String pkg = m.find() ? m.group(1) : ''
    (text =~ /(?m)^\s*import\s+([\w.]+)\.R(\.\w+)?\s*;?\s*$/).each { rPackages << it[1] }
    (text =~ /\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.(?:id|layout|string|drawable|color|dimen|style|styleable|attr|anim|animator|raw|xml|menu|integer|bool|array|font|plurals|mipmap|interpolator|transition|navigation)\b/).each {
        if (!it[1].startsWith('android.')) rPackages << it[1]
    }
    if (pkg && text =~ /(?<![\w.])R\.(id|layout|string|drawable|color|dimen|style|styleable|attr|anim|animator|raw|xml|menu|integer|bool|array|font|plurals|mipmap|interpolator|transition)\b/ &&
            !(text =~ /(?m)^\s*import\s+[\w.]+\.R\s*;?\s*$/)) rPackages << pkg
}
rPackages.removeAll { it == 'android' || it.startsWith('android.R') }
// Packages that compiled code names but whose R class a library ships in its classes.jar keep theirs.
def libraryPackages = libraries.findAll { it.pkg }.collect { it.pkg }.toSet()

File resWork = new File(target, 'res')
File genIds = new File(resWork, 'generated/values')
File apk = new File(target, 'resources.ap_')
File rOut = new File(target, 'r-src')
File rClasses = new File(project.build.outputDirectory)

// Framework attributes the aapt platform jar knows (Debian's framework-res is API 29).
File frameworkAttrsFile = new File(target, 'res/framework-attrs.txt')
if (!frameworkAttrsFile.exists()) {
    frameworkAttrsFile.parentFile.mkdirs()
    def proc = ['aapt', 'dump', 'resources', frameworkRes.path].execute()
    def names = new TreeSet<String>()
    proc.inputStream.eachLine { l -> def m = l =~ /android:attr\/(\w+):/; if (m.find()) names << m.group(1) }
    proc.waitFor()
    frameworkAttrsFile.text = names.join('\n')
}
def frameworkAttrs = frameworkAttrsFile.readLines().toSet()

// Library res, made readable by this aapt as one set: qualifiers past API 29 dropped, <macro> values
// inlined, <id> tags written as items, attributes of later platforms dropped, and each attr defined
// once (the first library that defines it wins; later definitions become references).
Map macros = [:]
String fixXml(String text, Set frameworkAttrs, Map macros) {
    text = text.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] ?: all }
    text = text.replaceAll(/\sandroid:(\w+)="[^"]*"/) { all, n -> frameworkAttrs.contains(n) || n == 'name' ? all : '' }
    text.replaceAll(/\?android:attr\/(\w+)/) { all, n -> frameworkAttrs.contains(n) ? all : '?attr/colorControlNormal' }
}
def fixValues(File from, File to, Set frameworkAttrs, Set seenAttrs, Map styleables, Map macros) {
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance()
    def doc = dbf.newDocumentBuilder().parse(from)
    def root = doc.documentElement
    def children = { n -> (0..<n.childNodes.length).collect { n.childNodes.item(it) }.findAll { it.nodeType == 1 } }
    def defines = { a -> a.hasAttribute('format') || children(a) }
    children(root).findAll { it.tagName == 'macro' }.each { root.removeChild(it) }
    children(root).each { e ->
        String name = e.getAttribute('name')
        if (e.tagName == 'id' || (e.tagName == 'dimen' && e.textContent.trim() ==~ /-?[\d.]+%?/)) {
            def item = doc.createElement('item'); item.setAttribute('type', e.tagName); item.setAttribute('name', name)
            if (e.textContent.trim() ==~ /-?[\d.]+/) item.setAttribute('format', 'float')
            item.textContent = e.textContent
            root.replaceChild(item, e)
        } else if (e.tagName == 'attr') {
            if (name.startsWith('android:') || !defines(e)) return
            if (!seenAttrs.add(name)) root.removeChild(e)
        } else if (e.tagName == 'declare-styleable') {
            def inThis = styleables.computeIfAbsent(name) { new HashSet() }
            children(e).findAll { it.tagName == 'attr' }.each { a ->
                String n = a.getAttribute('name')
                if (!inThis.add(n) || (n.startsWith('android:') && !frameworkAttrs.contains(n.substring(8)))) { e.removeChild(a); return }
                if (defines(a) && (n.startsWith('android:') || !seenAttrs.add(n))) {
                    a.removeAttribute('format')
                    while (a.firstChild) a.removeChild(a.firstChild)
                }
            }
        } else if (e.tagName == 'style') {
            children(e).each { it2 ->
                String n = it2.getAttribute('name')
                if (n.startsWith('android:') && !frameworkAttrs.contains(n.substring(8))) e.removeChild(it2)
            }
        }
    }
    def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
    def sw = new StringWriter()
    tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw))
    to.setText(fixXml(sw.toString(), frameworkAttrs, macros), 'UTF-8')
}
boolean apiTooNew(String dirName) {
    def m = dirName =~ /-v(\d+)(?:-|$)/
    m.find() && (m.group(1) as int) > 29
}
def resDirs = []
File appRes = new File(base, 'src/main/res')
if (appRes.exists()) resDirs << appRes
File genRes = new File(resWork, 'generated')
resDirs << genRes
def seenAttrs = new HashSet()
def styleables = [:]
if (appRes.exists()) appRes.eachFileRecurse { f ->
    if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
        (f.getText('UTF-8') =~ /<attr\s+name="(\w+)"\s+format/).each { seenAttrs << it[1] }
}
File libRes = new File(resWork, 'lib')
String libKey = libraries.collect { it.dir.name }.join('\n') + '\n' + new File(base, 'build/prepare.groovy').text.hashCode()
File libStamp = new File(libRes, '.done')
boolean libsReady = libStamp.exists() && libStamp.text == libKey
if (!libsReady) {
    libRes.deleteDir()
    libraries.each { lib ->
        File values = new File(lib.dir, 'res/values')
        if (values.exists()) values.eachFile { f ->
            (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
}
libraries.each { lib ->
    File src = new File(lib.dir, 'res')
    if (!src.exists()) return
    File out = new File(libRes, lib.dir.name)
    if (!libsReady) {
        src.eachDir { d ->
            if (apiTooNew(d.name)) return
            d.eachFile { f ->
                File o = new File(out, "${d.name}/${f.name}")
                o.parentFile.mkdirs()
                if (d.name.startsWith('values') && f.name.endsWith('.xml')) fixValues(f, o, frameworkAttrs, seenAttrs, styleables, macros)
                else if (f.name.endsWith('.xml')) o.setText(fixXml(f.getText('UTF-8'), frameworkAttrs, macros), 'UTF-8')
                else o.bytes = f.bytes
            }
        }
        out.mkdirs()
    }
    resDirs << out
}
libRes.mkdirs()
libStamp.text = libKey
// ids that are only referenced as @id/x are declared once, here
def declared = new HashSet()
def referenced = new TreeSet()
resDirs.findAll { it != genRes }.each { dir ->
    dir.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8')
        (t =~ /@\+id\/([\w.]+)/).each { declared << it[1] }
        (t =~ /<item[^>]*type="id"[^>]*name="([\w.]+)"/).each { declared << it[1] }
        (t =~ /<item[^>]*name="([\w.]+)"[^>]*type="id"/).each { declared << it[1] }
        (t =~ /(?<![+:])@id\/([\w.]+)/).each { referenced << it[1] }
    }
}
genIds.mkdirs()
new File(genIds, 'ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        referenced.collect { "    <item type=\"id\" name=\"${it}\"/>\n" }.join('') + '</resources>\n'

File manifest = new File(base, 'src/main/AndroidManifest.xml')
// While the Application class named in the manifest is not compiled (parts built alone), the tests
// run with the plain android.app.Application (the resource apk carries the manifest too).
File testManifest = manifest
def appClass = (manifest.text =~ /<application[^>]*android:name="([\w.]+)"/).with { it.find() ? it.group(1) : null }
if (appClass && !compiled.any { root, rel -> rel.replaceAll(/\.(kt|java)$/, '').replace('/', '.') == appClass }) {
    testManifest = new File(target, 'test-manifest/AndroidManifest.xml')
    testManifest.parentFile.mkdirs()
    testManifest.text = manifest.text.replaceFirst(/(<application[^>]*?)\s+android:name="[\w.]+"/, '$1')
}
rOut.deleteDir(); rOut.mkdirs()
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', testManifest.path,
           '-I', frameworkRes.path, '-F', apk.path, '-J', rOut.path, '--output-text-symbols', rOut.path]
resDirs.each { cmd += ['-S', it.path] }
// the app's assets (the reader page of the compose EPUB reader) go into the apk, where Robolectric reads them
File appAssets = new File(base, 'src/main/assets')
if (appAssets.exists()) cmd += ['-A', appAssets.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n${err}")
if (err) log.warn(err.toString().readLines().take(40).join('\n'))

// One id table (R.txt) -> one R class per package.
def table = [:]        // type -> [name: line]
new File(rOut, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.find()) table.computeIfAbsent(m.group(2)) { new LinkedHashMap() }[m.group(3)] = [m.group(1), m.group(4)]
}
String rClass(String pkg, Map table, boolean isFinal) {
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    table.each { type, entries ->
        sb << "  public static final class ${type} {\n"
        entries.each { name, v ->
            String value = v[0] == 'int[]' ? "new int[] ${v[1]}" : v[1]
            sb << "    public static ${isFinal ? 'final ' : ''}${v[0]} ${name} = ${value};\n"
        }
        sb << '  }\n'
    }
    sb << '}\n'
    sb.toString()
}
new File(rOut, 'com').deleteDir()   // aapt's own R.java: replaced below
def sources = []
def allPackages = new TreeSet(rPackages)
allPackages.addAll(libraryPackages)
allPackages.each { pkg ->
    boolean isLibrary = libraryPackages.contains(pkg) && !pkg.startsWith('com.naver') && !pkg.startsWith('com.nhn')
    def own = table
    if (isLibrary) {
        // a library's R holds its own symbols (its R.txt), with the app's values
        def lib = libraries.find { it.pkg == pkg && new File(it.dir, 'R.txt').exists() }
        if (lib) {
            own = [:]
            new File(lib.dir, 'R.txt').eachLine { l ->
                def m = l =~ /^int(?:\[\])? (\w+) (\w+) /
                if (!m.find()) return
                // a styleable index of a framework attribute that Debian's framework lacks (android:lStar) reads
                // the library's own attribute of that name, which the library reads next
                String key = [m.group(2), m.group(2).replace('_android_', '_')].find { table[m.group(1)]?.containsKey(it) }
                if (key) own.computeIfAbsent(m.group(1)) { new LinkedHashMap() }[m.group(2)] = table[m.group(1)][key]
            }
        }
    }
    File f = new File(rOut, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = rClass(pkg, own, !isLibrary)
    sources << f
}
// compile the R classes once per id table and package list
String stamp = MessageDigest.getInstance('SHA-256').digest(sources.collect { it.text }.join().bytes).encodeHex().toString()
File stampFile = new File(target, 'r-classes.stamp')
rClasses.mkdirs()
if (!stampFile.exists() || stampFile.text != stamp || !new File(rClasses, 'com/naver/series/R.class').exists()) {
    // R fields are constants that javac and kotlinc inline: a new id table means compiling everything again
    rClasses.deleteDir()
    rClasses.mkdirs()
    def javac = ToolProvider.systemJavaCompiler
    def fm = javac.getStandardFileManager(null, null, null)
    boolean ok = javac.getTask(null, fm, null, ['-d', rClasses.path, '--release', '17', '-nowarn', '-implicit:none'], null,
            fm.getJavaFileObjectsFromFiles(sources)).call()
    if (!ok) throw new RuntimeException('R classes did not compile')
    stampFile.text = stamp
}
log.info("prepare: resources compiled, ${sources.size()} R classes")

// Robolectric reads its resources from the apk and manifest named here.
File testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${testManifest.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=com.naver.series\n"
