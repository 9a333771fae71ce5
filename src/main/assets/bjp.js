// 比机票: the script that main.htm, gj_search.html, Index.html and Search.html share.
// handler is MainActivity.MyHandler; the Java calls input_data, none_data, put_gn_rili and put_gj_rili here.
var LANG = document.documentElement.lang;
var MODE = /main\.htm/.test(location.pathname) ? 'gn' : (/wf/.test(location.search) ? 'wf' : 'gj');
var NAMES = {ctrip: '携程', taobao: '飞猪', qunar: '去哪儿', ly: '同程', expecn: 'Expedia',
    trip: 'Trip.com', priceline: 'Priceline', cheapoair: 'CheapOair', expedia: 'Expedia', orbitz: 'Orbitz'};
var LABELS = LANG == 'zh' ? ['查看', '预订', '网站', '重读', '重搜'] : ['Look', 'Book', 'Site', 'Read again', 'Search again'];
var ACTIONS = [
    function (k) { handler.showWeb(k); },
    function (k, d) { handler.goWeb(k, d); },
    function (k) { handler.openWeb(k); },
    function (k) { if (MODE == 'gn') handler.getData(k); else if (MODE == 'wf') handler.getWfData(k); else handler.getGjData(k); },
    function (k) { handler.search_again(k); handler.reloadWeb(k); }
];

// query: bb<from code>bb<from name>bb<to code>bb<to name>bb<date>[bb<return date>]
function search(f, keys, results) {
    var kind = f.kind.value;
    var q = 'bb' + f.d1code.value + 'bb' + f.d1.value + 'bb' + f.d2code.value + 'bb' + f.d2.value + 'bb' + f.date.value;
    if (kind == 'gn') {
        document.getElementById('results').innerHTML = '';
        handler.bijia_search(q, keys);
        return;
    }
    if (kind == 'wf') {
        handler.bijia_wf_search(q + 'bb' + f.ret.value, keys);
    } else {
        handler.bijia_gj_search(q, keys);
    }
    location.href = results + '?' + kind;
}

function rili() {
    var f = document.getElementById('f');
    if (f.kind.value == 'gn') handler.get_gn_rili(f.d1code.value, f.d2code.value);
    else handler.get_gj_rili(f.d1code.value, f.d2code.value);
}

function language(l, page) {
    handler.change_language(l);
    location.href = page;
}

function row(key) {
    var r = document.getElementById('r_' + key);
    if (!r) {
        r = document.createElement('p');
        r.id = 'r_' + key;
        r.appendChild(document.createElement('b')).textContent = (NAMES[key] || key) + ' ';
        r.appendChild(document.createElement('span'));
        r.appendChild(document.createElement('br'));
        ACTIONS.forEach(function (a, i) {
            var b = r.appendChild(document.createElement('button'));
            b.textContent = LABELS[i];
            b.onclick = function () { a(key, r.data); };
        });
        document.getElementById('results').appendChild(r);
    }
    return r;
}

function input_data(data, key) {
    var r = row(key);
    r.data = data;
    r.children[1].textContent = data;
}

function none_data(data, key) {
    var r = row(key);
    r.data = '';
    r.children[1].textContent = (LANG == 'zh' ? '无结果 ' : 'Nothing found ') + data;
}

function put_gn_rili(s) {
    document.getElementById('rili').textContent = s;
}

function put_gj_rili(s) {
    put_gn_rili(s);
}
